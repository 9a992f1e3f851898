package provision

/** Values created on first use. */
object LazyFactory {
    @JvmStatic
    fun <T> create(init: () -> T): Lazy<T> = lazy(init)
}

package convert

/** 0 is false, 1 is true; any other value is refused. */
fun Int.intToBoolean(): Boolean = when (this) {
    0 -> false
    1 -> true
    else -> throw IllegalArgumentException("Unable to convert $this to boolean")
}

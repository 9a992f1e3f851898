package storage

/** A typed value kept under a name. */
abstract class StoredValue {
    abstract val name: String
}

package storage

import variables.Preconditions2

/** A typed value kept under a name. */
abstract class StoredValue : Preconditions2 {
    abstract val name: String

    override fun name(): String = name
}

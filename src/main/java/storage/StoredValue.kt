package storage

import variables.NamedSetting

/** A typed value kept under a name. */
abstract class StoredValue : NamedSetting {
    abstract val name: String

    override fun name(): String = name
}

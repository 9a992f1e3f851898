package div.layout

/** A stored value whose raw string does not parse as its type. */
class SettingValueException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)

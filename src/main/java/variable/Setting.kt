/*
 * Six stored-setting kinds, each a data class pairing a name with one typed value; value() returns
 * that value as Any, so code holding only a StoredValue can read it without knowing the kind.
 */
package variable

import storage.StoredValue

data class StringSetting(override val name: String, val value: String) : StoredValue() { override fun value(): Any = value }
data class IntegerSetting(override val name: String, val value: Long) : StoredValue() { override fun value(): Any = value }
data class BooleanSetting(override val name: String, val value: Boolean) : StoredValue() { override fun value(): Any = value }
data class NumberSetting(override val name: String, val value: Double) : StoredValue() { override fun value(): Any = value }
data class ColorSetting(override val name: String, val value: Int) : StoredValue() { override fun value(): Any = value }
/**
 * The url is held as plain text here, not parsed.
 */
data class UrlSetting(override val name: String, val value: String) : StoredValue() { override fun value(): Any = value }

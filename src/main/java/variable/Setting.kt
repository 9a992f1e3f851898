package variable

import storage.StoredValue

data class StringSetting(override val name: String, val value: String) : StoredValue()
data class IntegerSetting(override val name: String, val value: Long) : StoredValue()
data class BooleanSetting(override val name: String, val value: Boolean) : StoredValue()
data class NumberSetting(override val name: String, val value: Double) : StoredValue()
data class ColorSetting(override val name: String, val value: Int) : StoredValue()
data class UrlSetting(override val name: String, val value: String) : StoredValue()

/*
 * Runtime variables: each subclass narrows the type of value by overriding it, while name stays in
 * the base, so callers can read any variable generically or, knowing the subclass, typed.
 */
package variable

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

/** A runtime variable made from a declared value. */
abstract class Variable(val name: String) {
    abstract val value: Any
}

class BooleanVariable(name: String, override val value: Boolean) : Variable(name)
class ColorVariable(name: String, override val value: Int) : Variable(name)
class DictionaryVariable(name: String, override val value: JSONObject) : Variable(name)
class DoubleVariable(name: String, override val value: Double) : Variable(name)
class IntegerVariable(name: String, override val value: Long) : Variable(name)
class StringVariable(name: String, override val value: String) : Variable(name)
/**
 * Unlike UrlSetting, this holds an already parsed Uri.
 */
class UrlVariable(name: String, override val value: Uri) : Variable(name)
class ArrayVariable(name: String, override val value: JSONArray) : Variable(name)

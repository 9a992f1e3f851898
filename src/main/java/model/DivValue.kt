/*
 * A sealed set of eight typed declared values, each wrapping a ValueData of one type, so a when
 * over DivValue covers every case without else. Colours are held as Int and integers as Long.
 */
package model

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

/** A declared value: its name and typed value. */
class ValueData<T>(val name: String, val value: T)

sealed class DivValue
class DivBooleanValue(val data: ValueData<Boolean>) : DivValue()
class DivColorValue(val data: ValueData<Int>) : DivValue()
class DivDictionaryValue(val data: ValueData<JSONObject>) : DivValue()
class DivDoubleValue(val data: ValueData<Double>) : DivValue()
class DivIntegerValue(val data: ValueData<Long>) : DivValue()
class DivStringValue(val data: ValueData<String>) : DivValue()
class DivUrlValue(val data: ValueData<Uri>) : DivValue()
class DivArrayValue(val data: ValueData<JSONArray>) : DivValue()

/*
 * Wraps a JSON array or object as a ValueBase of kind 15. Variant 0 marks an array and 1 an
 * object, and toJsonString serialises the one held.
 */
package app.util

import app.values.ValueBase

import org.json.JSONArray
import org.json.JSONObject

class JsonValue private constructor(val variant: Int, val value: Any) : ValueBase(kind = 15) {
    constructor(value: JSONArray) : this(0, value)
    constructor(value: JSONObject) : this(1, value)

    override fun toJsonString(): String = when (variant) {
        0 -> (value as JSONArray).toString()
        else -> (value as JSONObject).toString()
    }
}

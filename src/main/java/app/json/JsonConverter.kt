/*
 * Serializes any value to JSON text through the one Gson instance the converter keeps.
 */
package app.json

import com.google.gson.Gson

/**
 * Turns an object into its JSON text with Gson.
 */
class JsonConverter {
    private val gson = Gson()

    fun toJson(value: Any?): String {
        return gson.toJson(value)
    }
}

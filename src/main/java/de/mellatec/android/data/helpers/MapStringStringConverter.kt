/*
 * Keeps a Map<String, String> property in ObjectBox as a JSON object string, serialized and parsed
 * back by Gson.
 */
package de.mellatec.android.data.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type

class MapStringStringConverter : PropertyConverter<Map<String, String>, String> {

    private val gson = Gson()
    private val mapStringStringType: Type = object : TypeToken<Map<String, String>>() {}.type

    override fun convertToDatabaseValue(map: Map<String, String>?): String {
        return gson.toJson(map)
    }

    override fun convertToEntityProperty(storedValue: String?): Map<String, String>? {
        // A null or "null" stored value returns null instead of an empty map.
        return gson.fromJson(storedValue, mapStringStringType)
    }
}

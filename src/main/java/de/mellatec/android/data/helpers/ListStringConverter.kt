/*
 * Persists a List<String> property in ObjectBox as one JSON array string, using Gson in both
 * directions.
 */
package de.mellatec.android.data.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type

class ListStringConverter : PropertyConverter<List<String>, String> {

    private val gson = Gson()
    private val listStringType: Type = object : TypeToken<List<String>>() {}.type

    /**
     * Gson escapes quotes and commas inside elements, so they survive the round trip intact.
     */
    override fun convertToDatabaseValue(list: List<String>?): String {
        return gson.toJson(list)
    }

    override fun convertToEntityProperty(storedValue: String?): List<String>? {
        return gson.fromJson(storedValue, listStringType)
    }
}

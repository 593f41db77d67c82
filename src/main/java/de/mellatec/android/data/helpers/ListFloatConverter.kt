/*
 * Stores a List<Float> property as a JSON string column for ObjectBox, written and read back
 * through Gson.
 */
package de.mellatec.android.data.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type

class ListFloatConverter : PropertyConverter<List<Float>, String> {

    private val gson = Gson()
    private val listFloatType: Type = object : TypeToken<List<Float>>() {}.type

    /**
     * A null list becomes the text "null"; default Gson throws on NaN or infinite elements.
     */
    override fun convertToDatabaseValue(list: List<Float>?): String {
        return gson.toJson(list)
    }

    override fun convertToEntityProperty(storedValue: String?): List<Float>? {
        return gson.fromJson(storedValue, listFloatType)
    }
}

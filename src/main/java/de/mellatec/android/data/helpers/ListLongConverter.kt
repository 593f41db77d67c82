/*
 * Maps a List<Long> property to a JSON text column for ObjectBox, encoding via Gson and decoding
 * with the captured list type.
 */
package de.mellatec.android.data.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type

class ListLongConverter : PropertyConverter<List<Long>, String> {

    private val gson = Gson()
    private val listLongType: Type = object : TypeToken<List<Long>>() {}.type

    override fun convertToDatabaseValue(list: List<Long>?): String {
        return gson.toJson(list)
    }

    /**
     * A null stored value, or the text "null", yields a null list.
     */
    override fun convertToEntityProperty(storedValue: String?): List<Long>? {
        return gson.fromJson(storedValue, listLongType)
    }
}

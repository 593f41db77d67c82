/*
 * Stores a List<Int> property in ObjectBox as a JSON array string and rebuilds it with Gson on
 * load.
 */
package de.mellatec.android.data.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type

class ListIntConverter : PropertyConverter<List<Int>, String> {

    private val gson = Gson()
    /**
     * The anonymous TypeToken subclass keeps the element type that erasure would drop.
     */
    private val listIntType: Type = object : TypeToken<List<Int>>() {}.type

    override fun convertToDatabaseValue(list: List<Int>?): String {
        return gson.toJson(list)
    }

    override fun convertToEntityProperty(storedValue: String?): List<Int>? {
        return gson.fromJson(storedValue, listIntType)
    }
}

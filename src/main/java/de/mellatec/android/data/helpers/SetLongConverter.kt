/*
 * Stores a Set<Long> property in ObjectBox as a JSON array string via Gson and restores it as a
 * set.
 */
package de.mellatec.android.data.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type

class SetLongConverter : PropertyConverter<Set<Long>, String> {

    private val gson = Gson()
    private val setLongType: Type = object : TypeToken<Set<Long>>() {}.type

    override fun convertToDatabaseValue(set: Set<Long>?): String {
        return gson.toJson(set)
    }

    /**
     * Gson fills a LinkedHashSet here, keeping the stored array's order.
     */
    override fun convertToEntityProperty(storedValue: String?): Set<Long>? {
        return gson.fromJson(storedValue, setLongType)
    }
}

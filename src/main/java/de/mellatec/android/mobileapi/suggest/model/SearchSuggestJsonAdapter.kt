/*
 * Converts SearchSuggest to and from JSON objects with Moshi. The object is built with no
 * arguments, and name and timestamp are then assigned as properties, so no mask or reflective
 * constructor is needed.
 */
package de.mellatec.android.mobileapi.suggest.model

import com.squareup.moshi.internal.Util as AdapterUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchSuggestJsonAdapter(moshi: Moshi) : JsonAdapter<SearchSuggest>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("name", "timestamp")
    private val nullableStringAdapter: JsonAdapter<String?>
    private val longAdapter: JsonAdapter<Long>
    override fun fromJson(reader: JsonReader): SearchSuggest {
        var name: String? = null
        // Lets an explicit null name overwrite the object's value, while an absent name leaves it
        // as constructed.
        var nameSet = false
        var timestamp: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                // A JSON null throws; an absent timestamp keeps whatever SearchSuggest() set.
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SearchSuggest()
        if (nameSet) {
            result.name = name
        }
        result.timestamp = timestamp ?: result.timestamp
        return result
    }

    /**
     * Throws on a null value rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SearchSuggest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    /**
     * Capacity 35 is exactly the length of GeneratedJsonAdapter(SearchSuggest).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SearchSuggest").append(')')
    }

    init {
        val types: Set<Annotation> = emptySet()
        // Both delegates are looked up once here and reused by every fromJson and toJson call.
        nullableStringAdapter = moshi.adapter(String::class.java, types, "name")
        longAdapter = moshi.adapter(Long::class.javaPrimitiveType, types, "timestamp")
    }
}

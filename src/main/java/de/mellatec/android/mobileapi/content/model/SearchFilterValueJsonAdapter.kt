/*
 * Reads and writes SearchFilterValue as a JSON object in the same way as the SearchFilter adapter.
 * Child adapters are resolved once, fromJson gathers keys in any order and skips unknown ones, and
 * the constructor call rejects missing required keys.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchFilterValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchFilterValue>() {

    /**
     * The indices 0 to 4 returned by selectName follow this order and drive the when branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of("id", "count",
            "numeric_sort_key", "name", "selected")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val floatAdapter = moshi.adapter<Float>(Float::class.javaPrimitiveType,
            emptySet(), "count")

    /**
     * Boxed Float type, unlike floatAdapter, so a JSON null under "numeric_sort_key" can come back
     * as null.
     */
    private val nullableFloatAdapter = moshi.adapter<Float>(Float::class.javaObjectType,
            emptySet(), "numericSortKey")

    private val stringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "selected")

    /**
     * 39 is the length of "GeneratedJsonAdapter(SearchFilterValue)": 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SearchFilterValue").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchFilterValue {
        reader.beginObject()
        var id: Long? = null
        var count: Float? = null
        var numericSortKey: Float? = null
        var name: String? = null
        var selected: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }
                // "id" is read as a Long; if the key is repeated, its last value wins.
                0 -> id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> count = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
                        "count", reader)
                // The only field left unchecked, so numericSortKey stays null when its key is
                // absent or null.
                2 -> numericSortKey = nullableFloatAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> selected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selected", "selected", reader)
            }
        }
        reader.endObject()

        // Arguments are passed by position and must follow the constructor order id, count,
        // numericSortKey, name, selected; a missing required key raises missingProperty.
        return SearchFilterValue(id ?: throw Util.missingProperty("id", "id", reader),
                count ?: throw Util.missingProperty("count", "count", reader),
                numericSortKey, name ?: throw Util.missingProperty("name", "name", reader),
                selected ?: throw Util.missingProperty("selected", "selected", reader))
    }

    /**
     * Null input throws instead of writing JSON null; all five keys are written in the same order
     * as options.
     */
    override fun toJson(writer: JsonWriter, value: SearchFilterValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("count")
        floatAdapter.toJson(writer, value.count)
        writer.name("numeric_sort_key")
        nullableFloatAdapter.toJson(writer, value.numericSortKey)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.endObject()
    }
}

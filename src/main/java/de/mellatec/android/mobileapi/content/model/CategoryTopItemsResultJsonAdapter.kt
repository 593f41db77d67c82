/*
 * Reads and writes CategoryTopItemsResult as a JSON object with the keys "total_hits" and "hits",
 * passing the number and the list of SoluteEntity to adapters taken from the Moshi instance.
 * fromJson fills local variables key by key and builds the result only after the object closes, so
 * a missing required count is reported at that point.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class CategoryTopItemsResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryTopItemsResult>() {
    /**
     * The order of these names fixes the indexes that selectName returns: 0 is "total_hits" and 1
     * is "hits".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_hits", "hits")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "totalHits")
    private val nullableListOfSoluteEntityAdapter: JsonAdapter<List<SoluteEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SoluteEntity::class.java),
            emptySet(), "hits")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CategoryTopItemsResult").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoryTopItemsResult {
        var totalHits: Int? = null
        var hits: List<SoluteEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for total_hits fails here at once, while an absent key is caught
                // later by missingProperty.
                0 -> totalHits = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("totalHits", "total_hits", reader)
                // An absent key and an explicit null both leave hits as null.
                1 -> hits = nullableListOfSoluteEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryTopItemsResult(
            totalHits = totalHits ?: throw Util.missingProperty("totalHits", "total_hits", reader),
            hits = hits
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryTopItemsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_hits")
        intAdapter.toJson(writer, value_.totalHits)
        writer.name("hits")
        nullableListOfSoluteEntityAdapter.toJson(writer, value_.hits)
        writer.endObject()
    }
}

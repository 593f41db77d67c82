/*
 * Converts SearchResult to and from a JSON object one field at a time. fromJson walks the object's
 * names and matches each against the options table by index. It hands each value to a typed
 * adapter that is taken from the Moshi instance when the adapter is built. After the loop it
 * builds the data class. toJson passes all five properties to the same adapters in a fixed order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResult>() {

    /**
     * The order of these names fixes the indexes that selectName returns, and the when branches in
     * fromJson depend on them, so reordering only one side mislabels fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_hits", "hits", "filters",
            "didyoumean", "fuzzy")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "totalHits")

    private val nullableListOfSoluteEntityAdapter: JsonAdapter<List<SoluteEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SoluteEntity::class.java),
            emptySet(), "hits")

    private val nullableMapOfStringSearchFilterAdapter: JsonAdapter<Map<String, SearchFilter>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            SearchFilter::class.java), emptySet(), "filters")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "didYouMean")

    /**
     * javaObjectType requests the adapter for the boxed Boolean, which matches the nullable fuzzy
     * property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "fuzzy")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("SearchResult")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResult {
        var totalHits: Int? = null
        var hits: List<SoluteEntity>? = null
        var filters: Map<String, SearchFilter>? = null
        var didYouMean: List<String>? = null
        var fuzzy: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the int adapter yields null, parsing stops with an error naming both the
                // property and the JSON key.
                0 -> totalHits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalHits",
                    "total_hits", reader)
                1 -> hits = nullableListOfSoluteEntityAdapter.fromJson(reader)
                2 -> filters = nullableMapOfStringSearchFilterAdapter.fromJson(reader)
                3 -> didYouMean = nullableListOfStringAdapter.fromJson(reader)
                4 -> fuzzy = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects, so
                    // unrecognised keys do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchResult(
            totalHits = totalHits ?: throw Util.missingProperty("totalHits", "total_hits", reader),
            hits = hits,
            filters = filters,
            didYouMean = didYouMean,
            fuzzy = fuzzy
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties still go to their adapters; whether they appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("total_hits")
        intAdapter.toJson(writer, value_.totalHits)
        writer.name("hits")
        nullableListOfSoluteEntityAdapter.toJson(writer, value_.hits)
        writer.name("filters")
        nullableMapOfStringSearchFilterAdapter.toJson(writer, value_.filters)
        writer.name("didyoumean")
        nullableListOfStringAdapter.toJson(writer, value_.didYouMean)
        writer.name("fuzzy")
        nullableBooleanAdapter.toJson(writer, value_.fuzzy)
        writer.endObject()
    }
}

/*
 * Converts ProductOfferResult to and from JSON with Moshi. Because no property has a default,
 * fromJson collects the three keys in any order, skips unknown names and calls the constructor
 * directly, without a mask or reflection. The list and map adapters come from Moshi for the
 * parameterized types, so each Offer and SearchFilter is delegated to whatever adapters Moshi
 * supplies for those types. toJson writes the keys in a fixed order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ProductOfferResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductOfferResult>() {
    /**
     * Index order 0 total_hits, 1 hits, 2 filters must match the when branches.
     */
    private val options = JsonReader.Options.of("total_hits", "hits", "filters")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "totalHits")

    private val nullableListOfOfferAdapter = moshi.adapter<List<Offer>?>(Types.newParameterizedType(List::class.java, Offer::class.java), emptySet(), "hits")

    private val nullableMapOfStringSearchFilterAdapter = moshi.adapter<Map<String, SearchFilter>?>(Types.newParameterizedType(Map::class.java, String::class.java, SearchFilter::class.java), emptySet(), "filters")

    override fun toString(): String = "GeneratedJsonAdapter(${"ProductOfferResult"})"

    override fun fromJson(reader: JsonReader): ProductOfferResult {
        var totalHits: Int? = null
        var hits: List<Offer>? = null
        var filters: Map<String, SearchFilter>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalHits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalHits",
                "total_hits", reader)

                // hits and filters accept JSON null, and if their keys are absent they simply stay
                // null.
                1 -> hits = nullableListOfOfferAdapter.fromJson(reader)
                2 -> filters = nullableMapOfStringSearchFilterAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only total_hits is required; its absence throws, but a missing hits or filters key still
        // produces a result.
        return ProductOfferResult(
            totalHits ?: throw Util.missingProperty("totalHits", "total_hits", reader),
            hits,
            filters
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers needing that must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProductOfferResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_hits")
        intAdapter.toJson(writer, value.totalHits)
        writer.name("hits")
        nullableListOfOfferAdapter.toJson(writer, value.hits)
        writer.name("filters")
        nullableMapOfStringSearchFilterAdapter.toJson(writer, value.filters)
        writer.endObject()
    }
}

/*
 * Converts TopDeals objects to and from JSON for Moshi; all three properties are nullable and none
 * is required. fromJson reads known keys through per-type delegates, skips unknown ones, and
 * records each key it sees in a bit mask. When all three keys were present it calls the
 * constructor directly. Otherwise it calls the Kotlin defaults constructor, which it looks up by
 * reflection once and then caches. toJson writes all three keys back in table order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopDealsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopDeals>() {

    /**
     * Indices 0 to 2 here select the when branches in fromJson and the mask bits those branches
     * clear.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total_hits",
        "total_deals_approx",
        "hits"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "totalHits"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "totalDealsApproximateCount"
    )

    /**
     * Conversion of each item in hits goes to whatever adapter Moshi provides for Product.
     */
    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Product::class.java),
        emptySet(), "hits"
    )

    @Volatile
    private var constructorRef: Constructor<TopDeals>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TopDeals)"

    override fun fromJson(reader: JsonReader): TopDeals {
        reader.beginObject()
        // With all bits set, every property uses its default; each key that is read clears its
        // bit, even when its value is a JSON null.
        var maskValue = -1
        var totalHits: Int? = null
        var totalDealsApproximateCount: String? = null
        var hits: List<Product>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    totalHits = nullableIntAdapter.fromJson(reader); maskValue =
                    maskValue and 1.inv()
                }
                1 -> {
                    totalDealsApproximateCount =
                        nullableStringAdapter.fromJson(reader); maskValue =
                    maskValue and 2.inv()
                }
                2 -> {
                    hits = nullableListOfProductAdapter.fromJson(reader); maskValue =
                    maskValue and 4.inv()
                }

            }
        }

        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, so all three keys were present and no defaults
        // are needed.
        return if (maskValue == -8) {
            TopDeals(
                totalHits = totalHits,
                totalDealsApproximateCount = totalDealsApproximateCount,
                hits = hits,
            )
        } else {
            // The three values are followed by the mask and a marker argument; each set bit makes
            // the constructor ignore the passed null and use that property's default.
            val ctor = constructorRef ?: TopDeals::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }
            ctor.newInstance(
                totalHits, totalDealsApproximateCount, hits,
                maskValue, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TopDeals?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("total_hits")
        nullableIntAdapter.toJson(writer, value_.totalHits)

        writer.name("total_deals_approx")
        nullableStringAdapter.toJson(writer, value_.totalDealsApproximateCount)

        writer.name("hits")
        nullableListOfProductAdapter.toJson(writer, value_.hits)

        writer.endObject()
    }
}

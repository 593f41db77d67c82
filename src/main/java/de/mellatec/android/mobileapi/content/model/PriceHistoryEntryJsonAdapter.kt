/*
 * Converts PriceHistoryEntry to and from JSON with Moshi. fromJson reads the four keys in any
 * order, skips unknown names and records in mask0 which of the three optional prices were seen. If
 * all three were seen, it calls the primary constructor; otherwise it calls the reflected
 * synthetic defaults constructor, caching it in constructorRef, so that the missing prices take
 * their defaults. A missing or null date always throws. toJson writes every key in a fixed order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PriceHistoryEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriceHistoryEntry>() {
    /**
     * The indexes 0 to 3 returned by selectName follow this list and match the when branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of("date", "min_price", "avg_price",
        "min_amazon_price")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "date")

    /**
     * The boxed Float type allows null; this one adapter is shared by all three price fields.
     */
    private val nullableFloatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "minPrice")

    @Volatile
    private var constructorRef: Constructor<PriceHistoryEntry>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PriceHistoryEntry"})"

    override fun fromJson(reader: JsonReader): PriceHistoryEntry {
        var date: String? = null
        var minPrice: Float? = null
        var avgPrice: Float? = null
        var minAmazonPrice: Float? = null
        // Bit 0 is the date parameter, which has no default, so it is never cleared; bits 1, 2 and
        // 3 are cleared when min_price, avg_price and min_amazon_price are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> {
                    minPrice = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    avgPrice = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    minAmazonPrice = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 means bits 1 to 3 were all cleared. Example: with only date and avg_price,
        // the mask is 0xfffffffb, so bits 1 and 3 stay set and minPrice and minAmazonPrice take
        // their defaults.
        if (mask0 == 0xfffffff1.toInt()) {
            // All parameters default value are provided, call primary constructor directly
            if (date == null) {
                throw Util.missingProperty("date", "date", reader)
            }
            return PriceHistoryEntry(
                date = date,
                minPrice = minPrice,
                avgPrice = avgPrice,
                minAmazonPrice = minAmazonPrice
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: four properties
            // with boxed Floats, an int mask and the marker.
            val localConstructor: Constructor<PriceHistoryEntry> = this.constructorRef ?:
            PriceHistoryEntry::class.java.getDeclaredConstructor(String::class.java,
                Float::class.javaObjectType, Float::class.javaObjectType,
                Float::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            if (date == null) {
                throw Util.missingProperty("date", "date", reader)
            }
            return localConstructor.newInstance(
                date,
                minPrice,
                avgPrice,
                minAmazonPrice,
                mask0,
                null
            )
        }
    }

    /**
     * toJson rejects a null value rather than writing JSON null; the optional prices go through
     * the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: PriceHistoryEntry?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("min_price")
        nullableFloatAdapter.toJson(writer, value.minPrice)
        writer.name("avg_price")
        nullableFloatAdapter.toJson(writer, value.avgPrice)
        writer.name("min_amazon_price")
        nullableFloatAdapter.toJson(writer, value.minAmazonPrice)
        writer.endObject()
    }
}

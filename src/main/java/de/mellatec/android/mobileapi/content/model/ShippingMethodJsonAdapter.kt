/*
 * Converts ShippingMethod to and from a JSON object and keeps the data class default for
 * description when that key is absent. fromJson records in a bitmask which defaulted parameters
 * were read. If all of them were present, it calls the normal constructor. Otherwise it calls
 * Kotlin's default-arguments constructor by reflection and caches it in constructorRef.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShippingMethod>() {

    private val options: JsonReader.Options = JsonReader.Options.of("description", "sort_key")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "sortKey")

    /**
     * Volatile lets a constructor looked up on one thread be seen on others. A race only repeats
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShippingMethod>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(")
        append("ShippingMethod")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ShippingMethod {
        var description: String? = null
        var sortKey: Int? = null
        // Bit 0 stands for description, and a set bit means "use the default". Starting at -1 sets
        // every bit, and reading description clears bit 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 0).inv()
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    sortKey = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortKey",
                        "sort_key", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"description":"x","sort_key":2} leaves 0xfffffffe and takes this direct path.
        // {"sort_key":2} leaves -1 and falls through, so description gets its default. A missing
        // sort_key throws on either path.
        if (mask0 == 0xfffffffe.toInt()) {
            return ShippingMethod(
                description = description,
                sortKey = sortKey ?: throw Util.missingProperty("sortKey", "sort_key", reader)
            )
        }
        // The lookup matches the defaults constructor: the declared parameters, then the int mask
        // and a marker slot that is passed as null.
        val localConstructor: Constructor<ShippingMethod> = this.constructorRef ?:
                ShippingMethod::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            description,
            sortKey ?: throw Util.missingProperty("sortKey", "sort_key", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShippingMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("sort_key")
        intAdapter.toJson(writer, value_.sortKey)
        writer.endObject()
    }
}

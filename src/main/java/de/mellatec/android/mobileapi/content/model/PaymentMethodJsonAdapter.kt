/*
 * Converts PaymentMethod to and from JSON with Moshi, mapping the keys description, id and
 * sort_key to its properties. fromJson reads keys in any order and skips unknown ones. When
 * description was present it builds the object with the primary constructor; otherwise it uses the
 * class's synthetic defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes the three keys in a fixed order. The field adapters are obtained
 * from the Moshi instance once, at construction, and reused on every call.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class PaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethod>() {
    /**
     * selectName returns the index of the matched key in this list (0 description, 1 id, 2
     * sort_key) or -1, so the when branches in fromJson depend on this order.
     */
    private val options = JsonReader.Options.of("description", "id", "sort_key")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "description")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "id")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "sortKey")

    /**
     * The reflective lookup is stored here after its first use; concurrent first calls may each
     * perform the lookup before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentMethod>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PaymentMethod"})"

    override fun fromJson(reader: JsonReader): PaymentMethod {
        var id: Long? = null
        var sortKey: Int? = null
        // A set bit i means constructor parameter i takes its Kotlin default; -1 starts with every
        // bit set, and reading description clears bit 0.
        var mask0 = -1
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                // An explicit JSON null for id or sort_key throws here, while an absent key is
                // detected only after the whole object has been read.
                1 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                2 -> sortKey = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sortKey", "sort_key", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"description":"Card","id":3,"sort_key":1} gives mask 0xfffffffe and a direct
        // call; {"id":3,"sort_key":1} leaves -1, so the else branch lets description take its
        // default.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters default value are provided, call primary constructor directly
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (sortKey == null) {
                throw Util.missingProperty("sortKey", "sort_key", reader)
            }
            return PaymentMethod(
                description = description,
                id = id,
                sortKey = sortKey
            )
        } else {
            val localConstructor: Constructor<PaymentMethod> = this.constructorRef ?:
            PaymentMethod::class.java.getDeclaredConstructor(String::class.java, Long::class.java,
                Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (sortKey == null) {
                throw Util.missingProperty("sortKey", "sort_key", reader)
            }
            // The arguments follow the synthetic constructor's order: the properties, then the
            // mask, then null for the marker parameter.
            return localConstructor.newInstance(
                description,
                id,
                sortKey,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("sort_key")
        intAdapter.toJson(writer, value.sortKey)
        writer.endObject()
    }
}

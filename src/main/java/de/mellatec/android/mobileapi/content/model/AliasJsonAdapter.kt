/*
 * Converts Alias to and from JSON objects with singular and plural keys, reading both through one
 * shared nullable string adapter. fromJson records in a bit mask which keys appeared. It then
 * calls either the plain constructor or a default-argument constructor found by reflection, which
 * is cached after first use.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AliasJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Alias>() {
    /**
     * Indices 0 and 1 here are the case labels that fromJson matches, so reordering these names
     * changes which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("singular", "plural")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "singular")

    /**
     * Filled lazily by fromJson and volatile so other threads see it; two threads racing only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Alias>? = null

    override fun toJson(writer: JsonWriter, value: Alias?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("singular")
        nullableStringAdapter.toJson(writer, value.singular)
        writer.name("plural")
        nullableStringAdapter.toJson(writer, value.plural)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Alias {
        var singular: String? = null
        var plural: String? = null
        // A set bit means that constructor parameter takes its default; -1 starts with all bits
        // set and each key read clears its bit, so reading only singular gives 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    singular = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    plural = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 and 1 are both cleared, meaning both keys were present and no
        // default is needed.
        if (mask0 == 0xfffffffc.toInt()) {
            return Alias(
                singular = singular,
                plural = plural
            )
        } else {
            val localConstructor: Constructor<Alias> = this.constructorRef ?:
                    Alias::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                singular,
                plural,
                mask0,
                 /*DefaultConstructorMarker*/null)
        }
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Alias").append(')')
    }
}

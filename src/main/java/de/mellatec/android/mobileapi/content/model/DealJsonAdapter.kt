/*
 * Converts Deal to and from a JSON object with five optional keys, each read through a nullable
 * Int, Float or Boolean adapter from the Moshi instance. fromJson keeps a bit mask of which keys
 * appeared. It uses the plain constructor when all five were read, and otherwise the Kotlin
 * defaults constructor, looked up by reflection once and kept in constructorRef. toJson writes the
 * same five keys in a fixed order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

internal class DealJsonAdapter(moshi: Moshi) : JsonAdapter<Deal>() {
    private val options: JsonReader.Options = JsonReader.Options.of("discount",
            "discount_absolute", "discount_marker", "is_best_price", "relevance")
    /**
     * javaObjectType asks for the boxed type, so a JSON null comes back as null instead of failing
     * as a primitive would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "discount")
    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "discountAbsolute")
    /**
     * Both discount_marker and is_best_price use this adapter, just as discount_absolute and
     * relevance share the float adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "discountHotMarker")

    @Volatile
    private var constructorRef: Constructor<Deal>? = null

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Deal").append(')') }

    override fun fromJson(reader: JsonReader): Deal {
        var discount: Int? = null
        var discountAbsolute: Float? = null
        var discountHotMarker: Boolean? = null
        var discountTopMarker: Boolean? = null
        var relevance: Float? = null
        // Bit n stands for option index n, from bit 0 for discount to bit 4 for relevance; a set
        // bit tells the constructor to use that property's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    discount = nullableIntAdapter.fromJson(reader)
                    // A key that is present with a JSON null still clears its bit, so the
                    // constructor receives the value that was read instead of the default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    discountAbsolute = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    discountHotMarker = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    discountTopMarker = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    relevance = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, which means every key was read. For example,
        // with only discount and relevance present the mask is -1 and not 1 and not 16 = -18, so
        // the reflective path runs and bits 1 to 3 select defaults.
        return if (mask0 == -32) {
            Deal(
                discount = discount,
                discountAbsolute = discountAbsolute,
                discountHotMarker = discountHotMarker,
                discountTopMarker = discountTopMarker,
                relevance = relevance
            )
        } else {
            // The parameter list is the five boxed property types, then the Int mask and the
            // marker type; it must match Deal's constructor order or the lookup throws.
            val localConstructor: Constructor<Deal> = this.constructorRef ?:
                Deal::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    Float::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Float::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            localConstructor.newInstance(
                discount,
                discountAbsolute,
                discountHotMarker,
                discountTopMarker,
                relevance,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Deal?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount")
        nullableIntAdapter.toJson(writer, value_.discount)
        writer.name("discount_absolute")
        nullableFloatAdapter.toJson(writer, value_.discountAbsolute)
        writer.name("discount_marker")
        nullableBooleanAdapter.toJson(writer, value_.discountHotMarker)
        writer.name("is_best_price")
        nullableBooleanAdapter.toJson(writer, value_.discountTopMarker)
        writer.name("relevance")
        nullableFloatAdapter.toJson(writer, value_.relevance)
        writer.endObject()
    }
}

/*
 * Reads and writes DifferentiatorValue JSON with Moshi, following the same scheme as the
 * Differentiator adapter. Reading scans the keys and clears a bit for each optional property seen,
 * then builds the object with either the primary constructor or a cached reflective defaults
 * constructor. Writing emits the keys in a fixed order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DifferentiatorValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DifferentiatorValue>() {
    /**
     * selectName returns indices 0 to 3 for id, name, numeric_sort_key and sort_key, matching the
     * when branches and the mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name",
            "numeric_sort_key",
            "sort_key")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    /**
     * Shared by name and sortKey.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "numericSortKey")

    @Volatile
    private var constructorRef: Constructor<DifferentiatorValue>? = null

    override fun toString(): String = StringBuilder(41).apply {
        append("GeneratedJsonAdapter(").append("DifferentiatorValue").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): DifferentiatorValue {
        var id: Long? = null
        var name: String? = null
        var numericSortKey: Float? = null
        var sortKey: String? = null
        // All bits start set; bits 1 to 3 are cleared as their keys are read, and bit 0 for id is
        // never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null id throws at once; a missing id throws after the loop.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    numericSortKey = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    sortKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 keeps only bit 0 and the high bits set, so it matches when name,
        // numeric_sort_key and sort_key all appeared. For example, {"id":3,"name":"x"} clears only
        // bit 1, giving 0xfffffffd, so the defaults constructor fills numericSortKey and sortKey.
        if (mask0 == 0xfffffff1.toInt()) {
            return DifferentiatorValue(
                    id = id
                            ?: throw Util.missingProperty("id", "id", reader),
                    name = name,
                    numericSortKey = numericSortKey,
                    sortKey = sortKey
            )
        } else {
            // The parameters are id, name, numericSortKey and sortKey, then the mask and a marker
            // passed as null; the lookup runs once and is cached in constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DifferentiatorValue> = this.constructorRef ?:
                    DifferentiatorValue::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, Float::class.javaObjectType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name,
                    numericSortKey,
                    sortKey,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all four keys in declaration order; a null DifferentiatorValue throws rather than
     * becoming JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DifferentiatorValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("numeric_sort_key")
        nullableFloatAdapter.toJson(writer, value_.numericSortKey)
        writer.name("sort_key")
        nullableStringAdapter.toJson(writer, value_.sortKey)
        writer.endObject()
    }
}

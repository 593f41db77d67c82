/*
 * Converts Differentiator objects to and from JSON with Moshi, handing each field to a nested
 * adapter taken from the Moshi instance at construction. Reading walks the object's keys and
 * records in a bit mask which optional properties appeared. It then builds the object through
 * either the primary constructor or Kotlin's synthetic defaults constructor, which is looked up by
 * reflection once and cached. Writing emits every property under its JSON key in a fixed order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DifferentiatorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Differentiator>() {
    /**
     * Key order fixes the indices selectName returns, so the when branches in fromJson and the
     * mask bits both depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "display_group",
            "display_position",
            "display_tooltip",
            "display_type",
            "higher_is_better",
            "id",
            "name",
            "values")

    /**
     * One string adapter is shared by all five nullable string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "displayGroup")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "displayPosition")

    /**
     * id is read through the primitive long adapter, and fromJson rejects a null result.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableListOfDifferentiatorValueAdapter:
            JsonAdapter<List<DifferentiatorValue>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DifferentiatorValue::class.java), emptySet(), "values")

    /**
     * The defaults constructor is resolved on the first read that needs it; Volatile makes the
     * cached reference visible to other threads, and concurrent first reads may each look it up
     * and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Differentiator>? = null

    /**
     * The capacity of 36 equals the length of the resulting text.
     */
    override fun toString(): String = StringBuilder(36).apply {
        append("GeneratedJsonAdapter(").append("Differentiator").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): Differentiator {
        var displayGroup: String? = null
        var displayPosition: Float? = null
        var displayTooltip: String? = null
        var displayType: String? = null
        var higherIsBetter: String? = null
        var id: Long? = null
        var name: String? = null
        var values: List<DifferentiatorValue>? = null
        // Bit i stands for option i and starts set, meaning use the default; reading a key clears
        // its bit, even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayGroup = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    displayPosition = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    displayTooltip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    displayType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    higherIsBetter = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                // id clears no bit because it has no default; an explicit null throws here, while
                // a missing key throws after the loop.
                5 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    values = nullableListOfDifferentiatorValueAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff20 has only bit 5 (id) and the bits above 7 set, so equality means all seven
        // optional keys were present and the primary constructor can take every value. For
        // example, JSON with only id and name leaves bits 0 to 4 and 7 set, the test fails and the
        // defaults path runs.
        if (mask0 == 0xffffff20.toInt()) {
            return Differentiator(
                    displayGroup = displayGroup,
                    displayPosition = displayPosition,
                    displayTooltip = displayTooltip,
                    displayType = displayType,
                    higherIsBetter = higherIsBetter,
                    id = id
                            ?: throw Util.missingProperty("id", "id", reader),
                    name = name,
                    values = values
            )
        } else {
            // The synthetic constructor takes the eight properties, then the mask and a marker;
            // each set bit makes it substitute that parameter's default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Differentiator> = this.constructorRef ?:
                    Differentiator::class.java.getDeclaredConstructor(
                        String::class.java, Float::class.javaObjectType, String::class.java,
                        String::class.java, String::class.java, Long::class.javaPrimitiveType,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    displayGroup,
                    displayPosition,
                    displayTooltip,
                    displayType,
                    higherIsBetter,
                    id ?: throw Util.missingProperty("id", "id", reader),
                    name,
                    values,
                    mask0,
                    null
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null; all eight keys are written, and whether null
     * values appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Differentiator?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_group")
        nullableStringAdapter.toJson(writer, value_.displayGroup)
        writer.name("display_position")
        nullableFloatAdapter.toJson(writer, value_.displayPosition)
        writer.name("display_tooltip")
        nullableStringAdapter.toJson(writer, value_.displayTooltip)
        writer.name("display_type")
        nullableStringAdapter.toJson(writer, value_.displayType)
        writer.name("higher_is_better")
        nullableStringAdapter.toJson(writer, value_.higherIsBetter)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("values")
        nullableListOfDifferentiatorValueAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}

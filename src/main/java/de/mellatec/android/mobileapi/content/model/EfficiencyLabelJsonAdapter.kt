/*
 * Reads and writes EfficiencyLabel as a JSON object with Moshi. fromJson maps each key to an index
 * through options and reads its value with one of three sub-adapters built once from the Moshi
 * instance. It skips unknown keys and builds the label only after the closing brace. toJson writes
 * all six keys in a fixed order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [EfficiencyLabel].
 */
class EfficiencyLabelJsonAdapter(moshi: Moshi) : JsonAdapter<EfficiencyLabel>() {
    override fun fromJson(reader: JsonReader): EfficiencyLabel {
        // Boxed and null so that a missing id can be told apart from any real value.
        var id: Long? = null
        var color: String? = null
        var colorName: String? = null
        var name: String? = null
        var override: List<Long>? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options, so "color_name" gives 2, or -1 for a
            // key that is not listed; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit null for id fails here, while a missing id fails later when the
                // label is built.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> color = nullableStringAdapter.fromJson(reader)
                2 -> colorName = nullableStringAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> override = nullableListOfLongAdapter.fromJson(reader)
                5 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed to move past an unknown key and its whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EfficiencyLabel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            color = color,
            colorName = colorName,
            name = name,
            override = override,
            value = value,
        )
    }

    override fun toJson(writer: JsonWriter, value: EfficiencyLabel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("color")
        // Null fields are handed to the writer as JSON null; whether the key then appears depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.color)
        writer.name("color_name")
        nullableStringAdapter.toJson(writer, value.colorName)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("override")
        nullableListOfLongAdapter.toJson(writer, value.override)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EfficiencyLabel)".toString()

    /**
     * Key order here fixes the indexes matched in fromJson, so both must change together.
     */
    private val options = JsonReader.Options.of("id", "color", "color_name", "name", "override", "value")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "color")
    /**
     * javaObjectType makes the element type java.lang.Long, because list elements are boxed.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Long::class.javaObjectType,
        ),
        emptySet(),
        "override",
    )
}

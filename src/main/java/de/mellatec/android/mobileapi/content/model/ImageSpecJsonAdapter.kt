/*
 * Reads and writes ImageSpec as a JSON object with Moshi, using one String adapter and one Int
 * adapter built once from the Moshi instance. fromJson maps keys to indexes through options, skips
 * unknown keys and builds the spec after the closing brace. toJson writes all four keys in a fixed
 * order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [ImageSpec].
 */
class ImageSpecJsonAdapter(moshi: Moshi) : JsonAdapter<ImageSpec>() {
    override fun fromJson(reader: JsonReader): ImageSpec {
        var imageUrl: String? = null
        var purpose: String? = null
        // These start at 0, the constructor defaults, so a missing width or height yields 0 rather
        // than an error.
        var width = 0
        var height = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> imageUrl = nullableStringAdapter.fromJson(reader)
                1 -> purpose = nullableStringAdapter.fromJson(reader)
                // A JSON null for width throws instead of falling back to 0.
                2 -> width = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("width", "width", reader)
                3 -> height = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("height", "height", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImageSpec(imageUrl = imageUrl, purpose = purpose, width = width, height = height)
    }

    override fun toJson(writer: JsonWriter, value: ImageSpec?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("purpose")
        nullableStringAdapter.toJson(writer, value.purpose)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ImageSpec)".toString()

    /**
     * Name order fixes the indexes matched in fromJson's when.
     */
    private val options = JsonReader.Options.of("image_url", "purpose", "width", "height")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")
    /**
     * Int::class.java is primitive int, but fromJson can still return null, which is why the reads
     * above use elvis checks.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "width")
}

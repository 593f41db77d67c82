/*
 * Converts BaseProductSuggest to and from JSON. It covers min_price from the constructor, plus id,
 * image, name and timestamp, which are assigned as properties after the object is built. Reading
 * records which of those keys appeared, so absent ones keep whatever value the new object already
 * holds. Writing always emits all five keys.
 */
package de.mellatec.android.mobileapi.suggest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for BaseProductSuggest
 */
class BaseProductSuggestJsonAdapter(moshi: Moshi) : JsonAdapter<BaseProductSuggest>() {
    /**
     * Indices 0 to 4 in this table select the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "min_price",
            "id", "image", "name", "timestamp"
    )

    private val nullableStringAdapter =
            moshi.adapter<String?>(String::class.java, emptySet(), "min_price")
    private val longAdapter =
            moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BaseProductSuggest").append(')')
    }

    override fun fromJson(reader: JsonReader): BaseProductSuggest {
        var minPriceResult : String? = null
        var idResult : String? = null
        // The Has flags tell an explicit JSON null apart from a missing key: {"name":null} sets
        // name to null, while {} leaves it untouched.
        var idResultHas = false

        var imageResult : String? = null
        var imageHas = false

        var nameResult : String? = null
        var nameHas = false

        // Stays null unless timestamp appears; null then means the object keeps its own timestamp.
        var timestampResult : Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> minPriceResult = nullableStringAdapter.fromJson(reader)
                1 -> {
                    idResult = nullableStringAdapter.fromJson(reader)
                    idResultHas = true
                }
                2 -> {
                    imageResult = nullableStringAdapter.fromJson(reader)
                    imageHas = true
                }
                3 -> {
                    nameResult = nullableStringAdapter.fromJson(reader)
                    nameHas = true
                }
                // A timestamp must be a number; a null from the adapter ends the parse with the
                // exception that Util.unexpectedNull builds.
                4 -> timestampResult = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timestamp", "timestamp",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only min_price goes through the constructor; the other fields are set on the new
        // instance below.
        val resultSuggest = BaseProductSuggest(
                min_price=minPriceResult)
        if (idResultHas) resultSuggest.id = idResult
        if (imageHas) resultSuggest.image = imageResult
        if (nameHas) resultSuggest.name = nameResult
        // With no timestamp key, the object's current timestamp is written back to itself
        // unchanged.
        resultSuggest.timestamp = timestampResult ?: resultSuggest.timestamp
        return resultSuggest
    }

    override fun toJson(writer: JsonWriter, value_: BaseProductSuggest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("min_price")
        nullableStringAdapter.toJson(writer, value_.min_price)

        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}

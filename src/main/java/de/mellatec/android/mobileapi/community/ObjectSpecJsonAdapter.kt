/*
 * Converts ObjectSpec to and from a JSON object with the required keys object_id and object_type.
 * fromJson reads keys in any order into nullable locals, skips unknown keys, and after the object
 * closes fails if either value is still missing. toJson writes both keys in a fixed order through
 * the same two delegate adapters.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ObjectSpecJsonAdapter(moshi: Moshi) : JsonAdapter<ObjectSpec>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "object_id",
        "object_type"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "objectId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "objectType"
    )

    /**
     * The capacity 32 is the exact length of the result: 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ObjectSpec").append(')')
    }

    override fun fromJson(reader: JsonReader): ObjectSpec {
        var objectId: Long? = null
        var objectType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws unexpectedNull; a later duplicate key overwrites the
                // first value.
                0 -> objectId =
                    longAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("objectId", "object_id", reader)
                1 -> objectType =
                    stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("objectType", "object_type", reader)
            }
        }
        reader.endObject()
        // Checks for absence only after endObject, so a missing key is reported once the whole
        // object has been read.
        return ObjectSpec(
            objectId = objectId ?: throw Util.missingProperty("objectId", "object_id", reader),
            objectType = objectType ?: throw Util.missingProperty(
                "objectType",
                "object_type",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ObjectSpec?) {
        // Null input is rejected; a nullSafe() wrapper is needed to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("object_id")
        longAdapter.toJson(writer, value.objectId)
        writer.name("object_type")
        stringAdapter.toJson(writer, value.objectType)
        writer.endObject()
    }
}

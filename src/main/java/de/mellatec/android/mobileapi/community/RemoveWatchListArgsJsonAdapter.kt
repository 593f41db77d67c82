/*
 * Converts RemoveWatchListArgs to and from a JSON object with the required keys user_id,
 * auth_token and user_list_name. fromJson reads keys in any order into nullable locals, skips
 * unknown keys, and throws if a value is null or still missing when the object ends. A single
 * String adapter serves both string fields. toJson writes all three keys in a fixed order.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveWatchListArgsJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveWatchListArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "auth_token",
        "user_list_name"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "userId"
    )

    /**
     * Also used for listName, since both string fields share this one delegate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "authToken"
    )

    /**
     * The capacity 41 is the result's exact length: 21 + 19 + 1 characters.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RemoveWatchListArgs").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoveWatchListArgs {
        var userId: Long? = null
        var authToken: String? = null
        var listName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers are positions in options: 0 user_id, 1 auth_token, 2 user_list_name.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userId =
                    longAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> authToken =
                    stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("authToken", "auth_token", reader)
                // An explicit null name throws unexpectedNull, naming listName and user_list_name
                // in the error.
                2 -> listName =
                    stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("listName", "user_list_name", reader)
            }
        }
        reader.endObject()
        // Any key still null here was never present, and missingProperty reports it by both
        // property and JSON name.
        return RemoveWatchListArgs(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
            listName = listName ?: throw Util.missingProperty("listName", "user_list_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoveWatchListArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value.authToken)
        writer.name("user_list_name")
        stringAdapter.toJson(writer, value.listName)
        writer.endObject()
    }
}

/*
 * Converts RemoveWatchListEntriesArgs to and from a JSON object with the keys user_id, auth_token
 * and watchlist_entries. When the adapter is built, Moshi supplies the delegate adapters for the
 * long, string and list fields. fromJson and toJson then hand each field's value to the matching
 * delegate. Reading accepts the keys in any order and skips unknown ones, but all three must be
 * present and non-null.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoveWatchListEntriesArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoveWatchListEntriesArgs>() {

    /**
     * selectName returns the index of a key in this list (0, 1 or 2), so the when branches in
     * fromJson must change whenever this order changes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "auth_token", "watchlist_entries")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "authToken")

    private val listOfObjectSpecAdapter: JsonAdapter<List<ObjectSpec>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ObjectSpec::class.java),
        emptySet(), "entries")

    override fun toString(): String = "GeneratedJsonAdapter(RemoveWatchListEntriesArgs)"

    override fun fromJson(reader: JsonReader): RemoveWatchListEntriesArgs {
        // Each field starts as null, so a null left after the loop means the key never appeared; a
        // duplicate key simply overwrites the earlier value.
        var userId: Long? = null
        var authToken: String? = null
        var entries: List<ObjectSpec>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once through unexpectedNull, which is
                // reported differently from an absent key caught later by missingProperty.
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "user_id", reader)
                1 -> authToken = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("authToken", "auth_token", reader)
                2 -> entries = listOfObjectSpecAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("entries", "watchlist_entries", reader)
            }
        }
        reader.endObject()
        return RemoveWatchListEntriesArgs(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            authToken = authToken ?:
            throw Util.missingProperty("authToken", "auth_token", reader),
            entries = entries ?:
            throw Util.missingProperty("entries", "watchlist_entries", reader)
        )
    }

    /**
     * Writes the three keys in a fixed order and never emits JSON null for the whole object; a
     * null value must be handled by wrapping the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: RemoveWatchListEntriesArgs?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("user_id")
            longAdapter.toJson(writer, value_.userId)
            writer.name("auth_token")
            stringAdapter.toJson(writer, value_.authToken)
            writer.name("watchlist_entries")
            listOfObjectSpecAdapter.toJson(writer, value_.entries)
        writer.endObject()
    }
}

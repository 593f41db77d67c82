/*
 * Converts UpdateWatchListEntriesListNameArgs to and from a JSON object with four required keys,
 * delegating each value to an adapter that Moshi resolves when this adapter is built. One string
 * adapter serves both auth_token and user_list_name. fromJson collects the fields in any order and
 * skips unknown keys. It builds the object only once every key has been read with a non-null
 * value. toJson writes the keys in the same order as options.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateWatchListEntriesListNameArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateWatchListEntriesListNameArgs>() {

    /**
     * selectName returns the position of a key in this list, so index 3 maps to user_list_name;
     * adding a key needs a new when branch with its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "auth_token",
        "watchlist_entries", "user_list_name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "authToken")

    private val listOfObjectSpecAdapter: JsonAdapter<List<ObjectSpec?>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ObjectSpec::class.java),
        emptySet(), "entries")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateWatchListEntriesListNameArgs)"

    override fun fromJson(reader: JsonReader): UpdateWatchListEntriesListNameArgs {
        var userId: Long? = null
        var authToken: String? = null
        var entries: List<ObjectSpec?>? = null
        var listName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "user_id", reader)
                1 -> authToken = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("authToken", "auth_token", reader)
                2 -> entries = listOfObjectSpecAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("entries", "watchlist_entries", reader)
                // Shares stringAdapter with auth_token; a null here throws an error naming
                // listName and user_list_name, so the message points at the right key.
                3 -> listName = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("listName", "user_list_name", reader)
            }
        }
        reader.endObject()
        // Kotlin evaluates the arguments in order, so when several keys are missing the exception
        // names the first of userId, authToken, entries and listName.
        return UpdateWatchListEntriesListNameArgs(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            authToken = authToken ?:
            throw Util.missingProperty("authToken", "auth_token", reader),
            entries = entries ?: throw Util.missingProperty("entries", "watchlist_entries", reader),
            listName = listName ?:
            throw Util.missingProperty("listName", "user_list_name", reader)
        )
    }

    /**
     * Writes all four keys every time, in the order that matches options; value_ itself must not
     * be null.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateWatchListEntriesListNameArgs?) {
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
        writer.name("user_list_name")
        stringAdapter.toJson(writer, value_.listName)
        writer.endObject()
    }
}

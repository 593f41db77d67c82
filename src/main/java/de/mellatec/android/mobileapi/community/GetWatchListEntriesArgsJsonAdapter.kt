/*
 * Converts GetWatchListEntriesArgs to and from a JSON object with Moshi's streaming API. fromJson
 * reads keys in any order into local variables. It uses the plain constructor only when
 * user_list_name was present; otherwise it calls the cached default-argument constructor with a
 * mask, so listName takes its default. toJson writes the three keys in declaration order.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetWatchListEntriesArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetWatchListEntriesArgs>() {
    /**
     * Indices 0 to 2 in this list match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "auth_token",
        "user_list_name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "authToken")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "listName")

    @Volatile
    private var constructorRef: Constructor<GetWatchListEntriesArgs>? = null

    /**
     * 45 = 21 for "GeneratedJsonAdapter(" + 23 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetWatchListEntriesArgs").append(')') }

    override fun fromJson(reader: JsonReader): GetWatchListEntriesArgs {
        var userId: Long? = null
        var authToken: String? = null
        var listName: String? = null
        // Bit 2 stands for listName, the only parameter with a default; a set bit means the
        // default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                1 -> authToken = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("authToken", "auth_token", reader)
                2 -> {
                    listName = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffb is -1 with bit 2 cleared; the bit is cleared even when the key
                    // holds an explicit JSON null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"user_id":1,"auth_token":"x","user_list_name":"a"} leaves mask0 = -5 and uses
        // this constructor; dropping user_list_name leaves -1 and takes the reflective path.
        if (mask0 == 0xfffffffb.toInt()) {
            return GetWatchListEntriesArgs(
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token",
                        reader),
                listName = listName
            )
        } else {
            val localConstructorRef = constructorRef
            // The signature is the three properties, then the mask and a marker, and it must track
            // the data class.
            val constructorToUse = localConstructorRef ?: GetWatchListEntriesArgs::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // A missing user_id or auth_token still fails on this path too.
            return constructorToUse.newInstance(
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
                listName,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is refused, so callers must wrap the adapter with nullSafe() to allow it;
     * user_list_name is always written, even when null.
     */
    override fun toJson(writer: JsonWriter, value: GetWatchListEntriesArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value.authToken)
        writer.name("user_list_name")
        nullableStringAdapter.toJson(writer, value.listName)
        writer.endObject()
    }
}

/*
 * Converts LoginResult to and from JSON. Neither field has a default, so fromJson needs no mask or
 * reflective constructor. It reads both keys in any order, skips unknown ones and calls the
 * primary constructor directly, failing if either key is missing.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LoginResult>() {
    /**
     * The key for userId is "id", not "user_id"; this order gives selectName indexes 0 and 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "auth_token")

    /**
     * Primitive long type: a JSON null for id is rejected in the loop through unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "authToken")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LoginResult").append(')') }

    override fun fromJson(reader: JsonReader): LoginResult {
        var userId: Long? = null
        var authToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("userId", "id", reader)
                }
                1 -> {
                    authToken = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("authToken", "auth_token", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the whole value of an unrecognised key, including any nested object or
                    // array, so reading resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty here; an explicit null was already
        // rejected inside the loop.
        return LoginResult(
            userId = if (userId != null)
                userId else throw Util.missingProperty("userId", "id", reader),
            authToken = if (authToken != null)
                authToken else throw Util.missingProperty("authToken", "auth_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LoginResult?) {
        // Null values are refused; wrap the adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.userId)

        writer.name("auth_token")
        stringAdapter.toJson(writer, value.authToken)
        writer.endObject()
    }
}

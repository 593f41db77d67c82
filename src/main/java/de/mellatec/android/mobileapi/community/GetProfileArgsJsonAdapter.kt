/*
 * Converts GetProfileArgs to and from JSON with keys user_id and auth_token. fromJson walks the
 * object once, storing each recognized value and skipping everything else. After the closing brace
 * it builds the result, failing if either key was missing. toJson emits both keys in fixed order
 * and refuses a null value.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetProfileArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetProfileArgs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "auth_token")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authToken")

  /**
   * 36 characters exactly: the 21-character prefix, 14 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(capacity = 36) {
    append("GeneratedJsonAdapter(").append("GetProfileArgs").append(')')
  }

  /**
   * Either key may come first; a repeat overwrites the earlier value, and an explicit JSON null
   * throws unexpectedNull instead of being stored.
   */
  override fun fromJson(reader: JsonReader): GetProfileArgs {
    var userId: Long? = null
    var authToken: String? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userId", "user_id", reader)
        }
        1 -> {
          authToken = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("authToken", "auth_token", reader)
        }
        -1 -> {
          // Both calls are needed: skipName drops the unknown key and skipValue its value, keeping
          // the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Runs only after the whole object is read, so a missing key is reported through
    // missingProperty, not earlier.
    return GetProfileArgs(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: GetProfileArgs?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value.userId)
    writer.name("auth_token")
    stringAdapter.toJson(writer, value.authToken)
    writer.endObject()
  }
}

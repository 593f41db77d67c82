/*
 * Maps GetPriceAlertsArgs to and from a two-key JSON object. fromJson reads user_id through the
 * primitive long adapter and auth_token through the string adapter, in either order, and discards
 * any other key. It then requires both keys before constructing the instance. toJson writes
 * user_id first, then auth_token.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetPriceAlertsArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetPriceAlertsArgs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "auth_token")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authToken")

  /**
   * Capacity 40 fits exactly: 21 prefix characters, 18 for the class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(capacity = 40) {
    append("GeneratedJsonAdapter(").append("GetPriceAlertsArgs").append(')')
  }

  /**
   * Null for either key fails at once with unexpectedNull; a key absent from the object fails
   * after endObject with missingProperty.
   */
  override fun fromJson(reader: JsonReader): GetPriceAlertsArgs {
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
          // Unlisted keys are consumed and ignored, value included.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    return GetPriceAlertsArgs(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
    )
  }

  /**
   * Only non-null values are accepted; wrap with nullSafe otherwise.
   */
  override fun toJson(writer: JsonWriter, value: GetPriceAlertsArgs?) {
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

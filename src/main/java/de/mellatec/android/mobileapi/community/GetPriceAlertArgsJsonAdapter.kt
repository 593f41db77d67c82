/*
 * Maps GetPriceAlertArgs to and from a JSON object keyed user_id, auth_token, object_id and
 * object_type. fromJson takes the keys in any order and routes each by its options index to the
 * long or string adapter. It skips unknown keys and builds the instance only after the object is
 * closed. toJson writes the four keys back in that fixed order.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetPriceAlertArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetPriceAlertArgs>() {
  /**
   * Indices 0 to 3 here must stay aligned with the branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("user_id", "auth_token", "object_id", "object_type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authToken")

  /**
   * 39 is the exact length: a 21-character prefix, 17 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(capacity = 39) {
    append("GeneratedJsonAdapter(").append("GetPriceAlertArgs").append(')')
  }

  /**
   * Throws unexpectedNull when a key holds JSON null, and missingProperty when a key never
   * appears; a duplicate key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): GetPriceAlertArgs {
    var userId: Long? = null
    var authToken: String? = null
    var objectId: Long? = null
    var objectType: String? = null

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
        2 -> {
          objectId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("objectId", "object_id", reader)
        }
        3 -> {
          objectType = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("objectType", "object_type", reader)
        }
        -1 -> {
          // Keys not in options are ignored along with their entire value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // The missing-key checks run in parameter order, so the first absent key is the one reported.
    return GetPriceAlertArgs(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
        objectId = objectId ?: throw Util.missingProperty("objectId", "object_id", reader),
        objectType = objectType ?: throw Util.missingProperty("objectType", "object_type", reader),
    )
  }

  /**
   * A null value throws here; use nullSafe to allow it.
   */
  override fun toJson(writer: JsonWriter, value: GetPriceAlertArgs?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value.userId)
    writer.name("auth_token")
    stringAdapter.toJson(writer, value.authToken)
    writer.name("object_id")
    longAdapter.toJson(writer, value.objectId)
    writer.name("object_type")
    stringAdapter.toJson(writer, value.objectType)
    writer.endObject()
  }
}

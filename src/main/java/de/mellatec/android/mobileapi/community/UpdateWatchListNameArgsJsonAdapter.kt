/*
 * Converts UpdateWatchListNameArgs to and from a JSON object with the keys user_id, auth_token,
 * old_user_list_name and new_user_list_name. fromJson accepts the keys in any order and holds each
 * value in a nullable local. It builds the object only after the whole JSON object has been
 * consumed, so all four keys must be present and non-null. toJson writes the four keys in a fixed
 * order, and both delegate adapters are fetched from Moshi once, in the constructor.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateWatchListNameArgsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateWatchListNameArgs>() {
  /**
   * The position of each name here is the number matched by the when branches in fromJson, so
   * reordering these names means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "user_id",
      "auth_token",
      "old_user_list_name",
      "new_user_list_name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  /**
   * This one String adapter is reused for authToken, oldListName and newListName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authToken")

  /**
   * The capacity of 45 is the exact length of the result: 21 characters of prefix, 23 of class
   * name and one closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdateWatchListNameArgs").append(')') 
  }

  override fun fromJson(reader: JsonReader): UpdateWatchListNameArgs {
    reader.beginObject()
    var userId: Long? = null
    var authToken: String? = null
    var oldListName: String? = null
    var newListName: String? = null
    // A key that appears twice overwrites its earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, while a key that is missing entirely is only
        // detected after the loop.
        0 -> userId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
        1 -> authToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authToken", "auth_token", reader)
        2 -> oldListName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oldListName", "old_user_list_name", reader)
        3 -> newListName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newListName", "new_user_list_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws with both the Kotlin property name and the JSON key.
    return UpdateWatchListNameArgs(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
        oldListName = oldListName ?: throw Util.missingProperty("oldListName",
            "old_user_list_name", reader),
        newListName = newListName ?: throw Util.missingProperty("newListName",
            "new_user_list_name", reader)
    )
  }

  /**
   * A null argument throws instead of writing JSON null, so callers that need null support must
   * wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: UpdateWatchListNameArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value_.userId)
    writer.name("auth_token")
    stringAdapter.toJson(writer, value_.authToken)
    writer.name("old_user_list_name")
    stringAdapter.toJson(writer, value_.oldListName)
    writer.name("new_user_list_name")
    stringAdapter.toJson(writer, value_.newListName)
    writer.endObject()
  }
}

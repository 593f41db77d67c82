/*
 * Converts CreateWatchListEntryArgs to and from a JSON object with snake_case keys through Moshi.
 * fromJson matches each key to an index in options and decodes its value with the long, string or
 * Additional adapter. Unknown keys are skipped, and the instance is built only after the object
 * closes. An Int mask records whether user_list_name was seen. If it was, the primary constructor
 * is used; if not, a reflectively found constructor takes the mask so the class supplies
 * listName's default. toJson writes all seven properties under the same keys.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CreateWatchListEntryArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateWatchListEntryArgs>() {
  /**
   * The key order here fixes the index selectName returns (user_id is 0, user_list_name is 6) and
   * must match the when branches in fromJson, or values land in the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "auth_token", "address", "object_id",
      "object_type", "additional", "user_list_name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userId")

  /**
   * One instance serves all four string keys: auth_token, address, object_type and user_list_name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "authToken")

  private val additionalAdapter: JsonAdapter<Additional> = moshi.adapter(Additional::class.java, emptySet(),
      "additionalData")

  @Volatile
  private var constructorRef: Constructor<CreateWatchListEntryArgs>? = null

  /**
   * Capacity 46 is the exact result length: 21 characters of prefix, 24 of class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(capacity = 46) {
      append("GeneratedJsonAdapter(").append("CreateWatchListEntryArgs").append(')')
  }

  /**
   * A JSON null on any key throws unexpectedNull at once; a repeated key overwrites the earlier
   * value, so the last one wins.
   */
  override fun fromJson(reader: JsonReader): CreateWatchListEntryArgs {
      var userId: Long? = null
      var authToken: String? = null
      var address: String? = null
      var objectId: Long? = null
      var objectType: String? = null
      var additionalData: Additional? = null
      var listName: String? = null

      reader.beginObject()

      // Starts with every bit set; reading user_list_name clears bit 6 (value 64, the seventh
      // parameter): -1 and -65 gives -65, and a repeat leaves it at -65.
      var mask = -1

      while (reader.hasNext()) {
          // selectName yields the key's index in options, or -1 for any key not listed.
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
                  address = stringAdapter.fromJson(reader) ?:
                          throw Util.unexpectedNull("address", "address", reader)
              }
              3 -> {
                  objectId = longAdapter.fromJson(reader) ?:
                          throw Util.unexpectedNull("objectId", "object_id", reader)
              }
              4 -> {
                  objectType = stringAdapter.fromJson(reader) ?:
                          throw Util.unexpectedNull("objectType", "object_type", reader)
              }
              5 -> {
                  additionalData = additionalAdapter.fromJson(reader) ?:
                          throw Util.unexpectedNull("additionalData", "additional", reader)
              }
              6 -> {
                  listName = stringAdapter.fromJson(reader) ?:
                          throw Util.unexpectedNull("listName", "user_list_name", reader)
                  // listName has a default value; mark it as present
                  mask = mask and -65
              }
              -1 -> {
                  // Drops the unknown key together with its whole value, nested objects included.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }

      reader.endObject()

      // -65 is reached only after listName was assigned a non-null value, so the !! cannot fail;
      // otherwise the mask is still -1 and the reflective path runs.
      return if (mask == -65) {
          // All parameters
          CreateWatchListEntryArgs(
              userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
              authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
              address = address ?: throw Util.missingProperty("address", "address", reader),
              objectId = objectId ?: throw Util.missingProperty("objectId", "object_id", reader),
              objectType = objectType ?: throw Util.missingProperty("objectType", "object_type", reader),
              additionalData = additionalData ?: throw Util.missingProperty("additionalData", "additional", reader),
              listName = listName!!,
          )
      } else {
          // The types list the seven properties in order, then the Int mask and the marker type
          // that sets this constructor apart from the primary one.
          val constructorRef = this.constructorRef ?:
              CreateWatchListEntryArgs::class.java.getDeclaredConstructor(
                  Long::class.javaPrimitiveType,
                  String::class.java,
                  String::class.java,
                  Long::class.javaPrimitiveType,
                  String::class.java,
                  Additional::class.java,
                  String::class.java,
                  Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER
              )
              .also { this.constructorRef = it }
          // listName arrives here as null, and the still-set bit 6 makes the constructor use its
          // default; a required key that is absent throws missingProperty before the call.
          constructorRef.newInstance(
              userId ?: throw Util.missingProperty("userId", "user_id", reader),
              authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
              address ?: throw Util.missingProperty("address", "address", reader),
              objectId ?: throw Util.missingProperty("objectId", "object_id", reader),
              objectType ?: throw Util.missingProperty("objectType", "object_type", reader),
              additionalData ?: throw Util.missingProperty("additionalData", "additional", reader),
              listName,
              mask,
              null
          )
      }
  }

  /**
   * Rejects null outright; callers with nullable values need the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: CreateWatchListEntryArgs?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("user_id")
      longAdapter.toJson(writer, value.userId)
      writer.name("auth_token")
      stringAdapter.toJson(writer, value.authToken)
      writer.name("address")
      stringAdapter.toJson(writer, value.address)
      writer.name("object_id")
      longAdapter.toJson(writer, value.objectId)
      writer.name("object_type")
      stringAdapter.toJson(writer, value.objectType)
      writer.name("additional")
      additionalAdapter.toJson(writer, value.additionalData)
      // user_list_name is always written, even when it holds the default.
      writer.name("user_list_name")
      stringAdapter.toJson(writer, value.listName)
      writer.endObject()
  }
}

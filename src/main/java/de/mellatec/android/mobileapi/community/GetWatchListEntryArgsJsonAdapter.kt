/*
 * Converts GetWatchListEntryArgs to and from a JSON object with snake_case keys. fromJson reads
 * the keys in any order into nullable locals. It then builds the object through the primary
 * constructor if user_list_name was present, or through the reflective default-argument
 * constructor if it was absent. toJson writes all five keys in a fixed order. The only state kept
 * between calls is the cached constructor.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetWatchListEntryArgsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetWatchListEntryArgs>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches 0 to 4
   * must stay in step with this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id",
      "auth_token", "object_id", "object_type", "user_list_name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "authToken")

  @Volatile
  private var constructorRef: Constructor<GetWatchListEntryArgs>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetWatchListEntryArgs").append(')') }

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): GetWatchListEntryArgs {
    var userId: Long? = null
    var authToken: String? = null
    var objectId: Long? = null
    var objectType: String? = null
    var listName: String? = null
    // Each set bit marks a constructor parameter whose default should be used; -1 starts with
    // every bit set.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here with unexpectedNull, while an absent key is caught only after
          // the loop by missingProperty.
          userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
              reader)
        }
        1 -> {
          authToken = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("authToken", "auth_token", reader)
        }
        2 -> {
          objectId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId",
              "object_id", reader)
        }
        3 -> {
          objectType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectType",
              "object_type", reader)
        }
        4 -> {
          listName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("listName", "user_list_name", reader)

          // Clears bit 4, which belongs to the fifth constructor parameter, to record that
          // user_list_name was read: -1 becomes 0xffffffef.
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when user_list_name was read, so listName is non-null and the cast below
    // holds.
    if (mask == 0xffffffef.toInt()) {
      return GetWatchListEntryArgs(
          userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
          authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
          objectId = objectId ?: throw Util.missingProperty("objectId", "object_id", reader),
          objectType = objectType ?: throw Util.missingProperty("objectType", "object_type",
              reader),
          listName = listName as String
      )
    } else {
      // Kotlin's default-argument constructor takes the five values plus the mask and a marker;
      // passing null for listName with bit 4 still set makes it use listName's default.
      @Suppress("UNCHECKED_CAST") // Use cached constructor
      val localConstructor = this.constructorRef ?:
          GetWatchListEntryArgs::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Long::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      return localConstructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "user_id", reader),
          authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
          objectId ?: throw Util.missingProperty("objectId", "object_id", reader),
          objectType ?: throw Util.missingProperty("objectType", "object_type", reader),
          listName,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GetWatchListEntryArgs?) {
    if (value == null) {
      // Null values are refused outright; a caller that needs null support wraps the adapter with
      // nullSafe().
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

    writer.name("user_list_name")
    stringAdapter.toJson(writer, value.listName)

    writer.endObject()
  }
}

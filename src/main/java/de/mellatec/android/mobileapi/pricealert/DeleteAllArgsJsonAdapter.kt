/*
 * Reads and writes DeleteAllArgs as a JSON object holding a single required user_id number. Keys
 * are matched through an Options table, unknown keys are skipped, and the object is built only
 * after endObject, so a missing or null user_id fails instead of yielding a default.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteAllArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteAllArgs>() {
  /**
   * selectName returns 0 for user_id and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "deviceTokenId")

  override fun toString(): String = "GeneratedJsonAdapter(DeleteAllArgs)"

  override fun fromJson(reader: JsonReader): DeleteAllArgs {
    var deviceTokenId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws an unexpected-null error; a repeated key keeps the last value.
        0 -> deviceTokenId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceTokenId",
            "user_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object such as {} reaches this point with deviceTokenId still null and throws a
    // missing-property error.
    return DeleteAllArgs(
        deviceTokenId = deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DeleteAllArgs?) {
    // Null is refused here; nullSafe must wrap the adapter to write a null value.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value.deviceTokenId)
    writer.endObject()
  }
}

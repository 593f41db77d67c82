/*
 * Converts CreateUpdatePriceAlertsArgs to and from a JSON object with two required keys, user_id
 * and create_param_list. fromJson accepts the keys in any order by matching them against an
 * Options table, hands each value to an adapter obtained from the Moshi instance, and builds the
 * object only after the closing brace. toJson writes both keys in a fixed order. The Moshi
 * instance must be able to supply an adapter for CreateParams, because the list adapter is
 * requested in the constructor.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateUpdatePriceAlertsArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateUpdatePriceAlertsArgs>() {
  /**
   * The order of these names sets the indexes selectName returns: 0 for user_id, 1 for
   * create_param_list, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "create_param_list")

  /**
   * The last argument is only the property name Moshi puts in its error messages; the JSON key is
   * user_id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "deviceTokenId")

  private val listOfCreateParamsAdapter: JsonAdapter<List<CreateUpdatePriceAlertsArgs.CreateParams>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CreateUpdatePriceAlertsArgs.CreateParams::class.java), emptySet(), "createParamList")

  override fun toString(): String = "GeneratedJsonAdapter(CreateUpdatePriceAlertsArgs)"

  override fun fromJson(reader: JsonReader): CreateUpdatePriceAlertsArgs {
    var deviceTokenId: Long? = null
    var createParamList: List<CreateUpdatePriceAlertsArgs.CreateParams>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here as an unexpected null, while a key that never appears
        // fails later as a missing property.
        0 -> deviceTokenId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceTokenId",
            "user_id", reader)
        1 -> createParamList = listOfCreateParamsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createParamList", "create_param_list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so the reader moves on to the next key, even
          // when the unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"user_id": 5} with no create_param_list throws a missing-property error here
    // instead of returning a partial object.
    return CreateUpdatePriceAlertsArgs(
        deviceTokenId = deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id",
            reader),
        createParamList = createParamList ?: throw Util.missingProperty("createParamList",
            "create_param_list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CreateUpdatePriceAlertsArgs?) {
    if (value == null) {
      // Null is refused rather than written as JSON null; callers who need null go through the
      // nullSafe wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value.deviceTokenId)
    writer.name("create_param_list")
    listOfCreateParamsAdapter.toJson(writer, value.createParamList)
    writer.endObject()
  }
}

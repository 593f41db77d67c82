/*
 * Reads and writes PriceAlert as a JSON object with eleven keys. fromJson gathers values into
 * nullable locals while it scans, then constructs PriceAlert. It fails only when id, created or
 * target_price is null or absent, and the eight optional keys simply stay null. One delegate
 * adapter per distinct type and nullability is fetched from Moshi at construction and shared by
 * every property of that type.
 */
package de.mellatec.android.mobileapi.community.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PriceAlertJsonAdapter(moshi: Moshi) : JsonAdapter<PriceAlert>() {
  /**
   * Positions 0 to 10 map to the when branches in fromJson, so changing the order here without
   * changing those branches would assign values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "baseproduct_id",
      "product_ids",
      "product_id",
      "device_token_id",
      "callback_url",
      "user_id",
      "last_triggered",
      "created",
      "initial_price",
      "target_price")

  /**
   * Because this adapter uses the primitive long type, it yields null for a JSON null, and that
   * null is turned into an error for alertId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "alertId")

  /**
   * The boxed Long type lets a JSON null come back as null, and this adapter is shared by
   * baseProductId, productId, deviceTokenId and userId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "baseProductId")

  /**
   * Builds the runtime type List<Long> with boxed elements, so that Moshi can resolve a collection
   * adapter for it.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "productIds")

  /**
   * This adapter serves both callbackUrl and lastTriggered.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "callbackUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "created")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "initialPrice")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "targetPrice")

  /**
   * The capacity is exact: 21 characters of prefix, 10 of class name and 1 closing parenthesis
   * give 32.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("PriceAlert").append(')') 
  }

  override fun fromJson(reader: JsonReader): PriceAlert {
    reader.beginObject()
    var alertId: Long? = null
    var baseProductId: Long? = null
    var productIds: List<Long>? = null
    var productId: Long? = null
    var deviceTokenId: Long? = null
    var callbackUrl: String? = null
    var userId: Long? = null
    var lastTriggered: String? = null
    var created: String? = null
    var initialPrice: Float? = null
    var targetPrice: Float? = null
    // Keys may arrive in any order, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key throws immediately and names both the property and
        // the JSON key.
        0 -> alertId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertId", "id",
            reader)
        1 -> baseProductId = nullableLongAdapter.fromJson(reader)
        2 -> productIds = nullableListOfLongAdapter.fromJson(reader)
        3 -> productId = nullableLongAdapter.fromJson(reader)
        4 -> deviceTokenId = nullableLongAdapter.fromJson(reader)
        5 -> callbackUrl = nullableStringAdapter.fromJson(reader)
        6 -> userId = nullableLongAdapter.fromJson(reader)
        7 -> lastTriggered = nullableStringAdapter.fromJson(reader)
        8 -> created = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        // initialPrice may be null, but targetPrice below must be present.
        9 -> initialPrice = nullableFloatAdapter.fromJson(reader)
        10 -> targetPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetPrice",
            "target_price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key is reported only here, after endObject has consumed the whole object.
    return PriceAlert(
        alertId = alertId ?: throw Util.missingProperty("alertId", "id", reader),
        baseProductId = baseProductId,
        productIds = productIds,
        productId = productId,
        deviceTokenId = deviceTokenId,
        callbackUrl = callbackUrl,
        userId = userId,
        lastTriggered = lastTriggered,
        created = created ?: throw Util.missingProperty("created", "created", reader),
        initialPrice = initialPrice,
        targetPrice = targetPrice ?: throw Util.missingProperty("targetPrice", "target_price",
            reader)
    )
  }

  /**
   * A null PriceAlert throws rather than producing JSON null, and wrapping the adapter in nullSafe
   * is the way to allow null.
   */
  override fun toJson(writer: JsonWriter, value_: PriceAlert?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in declaration order, whether or not its value is null.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.alertId)
    writer.name("baseproduct_id")
    // A null optional value is passed to its nullable adapter, which writes a JSON null, and the
    // writer's serializeNulls setting decides whether the key stays in the output.
    nullableLongAdapter.toJson(writer, value_.baseProductId)
    writer.name("product_ids")
    nullableListOfLongAdapter.toJson(writer, value_.productIds)
    writer.name("product_id")
    nullableLongAdapter.toJson(writer, value_.productId)
    writer.name("device_token_id")
    nullableLongAdapter.toJson(writer, value_.deviceTokenId)
    writer.name("callback_url")
    nullableStringAdapter.toJson(writer, value_.callbackUrl)
    writer.name("user_id")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.name("last_triggered")
    nullableStringAdapter.toJson(writer, value_.lastTriggered)
    writer.name("created")
    stringAdapter.toJson(writer, value_.created)
    writer.name("initial_price")
    nullableFloatAdapter.toJson(writer, value_.initialPrice)
    writer.name("target_price")
    floatAdapter.toJson(writer, value_.targetPrice)
    writer.endObject()
  }
}

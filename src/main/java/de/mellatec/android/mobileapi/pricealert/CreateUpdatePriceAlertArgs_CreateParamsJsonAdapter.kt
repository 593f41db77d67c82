/*
 * Converts CreateUpdatePriceAlertArgs.CreateParams to and from a JSON object with the keys
 * user_id, product_id, baseproduct_id, value and alert_type. fromJson reads the keys in any order
 * into locals. It tracks in mask0 which defaultable keys appeared. It then builds the object
 * either with the plain constructor or with a cached reflective constructor that applies the
 * declared defaults. toJson writes all five keys in a fixed order, using adapters fetched once
 * from the given Moshi.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreateUpdatePriceAlertArgs_CreateParamsJsonAdapter(moshi: Moshi) :
  JsonAdapter<CreateUpdatePriceAlertArgs.CreateParams>() {
  /**
   * The index of each name is what selectName returns, so the order here must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "product_id",
      "baseproduct_id", "value", "alert_type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "deviceTokenId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "productId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "alertType")

  /**
   * This is looked up the first time the default-applying path runs and is reused afterwards.
   * Volatile publishes the stored reference to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CreateUpdatePriceAlertArgs.CreateParams>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("CreateUpdatePriceAlertArgs.CreateParams").append(')')
      }

  override fun fromJson(reader: JsonReader): CreateUpdatePriceAlertArgs.CreateParams {
    // Bit i stands for constructor parameter i. Reading a defaultable field clears its bit, and
    // any bit still set tells the synthetic constructor to use that parameter's default.
    var mask0 = -1

    reader.beginObject()
    var deviceTokenId: Long? = null
    var productId: Long? = null
    var baseProductId: Long? = null
    var value: Int? = null
    var alertType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // This field is required: an explicit null fails here with unexpectedNull, while an absent
        // key fails later with missingProperty.
        0 -> deviceTokenId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deviceTokenId", "user_id", reader)
        1 -> {
          productId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          baseProductId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        4 -> {
          alertType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertType",
              "alert_type", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe9 is all ones except 0x2, 0x4 and 0x10, so it matches only when product_id,
    // baseproduct_id and alert_type all appeared. alertType!! holds because reading alert_type
    // rejects null.
    if (mask0 == 0xffffffe9.toInt()) {
      return CreateUpdatePriceAlertArgs.CreateParams(
        deviceTokenId = deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id",
            reader),
        productId = productId,
        baseProductId = baseProductId,
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        alertType = alertType!!
      )
    } else {
      // Example: JSON without baseproduct_id ends with mask0 at 0xffffffed. Bit 0x4 stays set, so
      // the constructor uses baseProductId's default rather than the null passed here, and the
      // trailing null fills the marker parameter.
      val localConstructor: Constructor<CreateUpdatePriceAlertArgs.CreateParams> =
          this.constructorRef ?:
          CreateUpdatePriceAlertArgs.CreateParams::class.java.getDeclaredConstructor(Long::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.java, String::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id", reader),
          productId,
          baseProductId,
          value ?: throw Util.missingProperty("value__", "value", reader),
          alertType,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: CreateUpdatePriceAlertArgs.CreateParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value.deviceTokenId)
    writer.name("product_id")
    nullableLongAdapter.toJson(writer, value.productId)
    writer.name("baseproduct_id")
    nullableLongAdapter.toJson(writer, value.baseProductId)
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.name("alert_type")
    stringAdapter.toJson(writer, value.alertType)
    writer.endObject()
  }
}

/*
 * Converts CreateUpdatePriceAlertResult to and from JSON under the same keys as its @Json
 * annotations. fromJson collects each known key into a local and records in mask0 which of the six
 * defaultable fields appeared. Only user_id and alert_id are required. When all six appeared the
 * public constructor is used; otherwise a cached reflective constructor receives mask0 and fills
 * in the declared defaults. toJson writes all eight keys in declaration order.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateUpdatePriceAlertResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateUpdatePriceAlertResult>() {
    /**
     * Positions match the when branches in fromJson. Unknown keys yield -1 and are skipped, so
     * extra keys in the input don't break parsing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id", "product_id",
        "baseproduct_id", "last_triggered",
        "created", "initial_price",
        "alert_id", "target_price"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "deviceTokenId"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "productId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "lastTriggered"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(), "targetPrice"
    )

    /**
     * This is filled on the first fallback call and then reused. Volatile publishes the reference
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<CreateUpdatePriceAlertResult>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CreateUpdatePriceAlertResult").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateUpdatePriceAlertResult {
        var deviceTokenId: Long? = null
        var productId: Long? = null
        var baseProductId: Long? = null
        var lastTriggered: String? = null
        var created: String? = null
        var initialPrice: String? = null
        var alertId: Long? = null
        // It starts at 0f rather than null because the reflective constructor takes a primitive
        // float. A null argument there would fail unboxing even when the default is applied.
        var targetPrice: Float? = 0f
        // Bit i stands for parameter i: 1 productId, 2 baseProductId, 3 lastTriggered, 4 created,
        // 5 initialPrice, 7 targetPrice. Bits 0 and 6 belong to the required ids and are never
        // cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> deviceTokenId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "deviceTokenId", "user_id", reader
                )
                1 -> {
                    productId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    baseProductId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    lastTriggered = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    created = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    initialPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                // As with user_id, an explicit null throws unexpectedNull here, while a missing
                // key throws missingProperty after the object ends.
                6 -> alertId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "alertId", "alert_id", reader
                )
                7 -> {
                    targetPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "targetPrice", "target_price", reader
                    )
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff41 equals the inverse of 0xBE, meaning every defaultable bit was cleared and so
        // every optional key was present. targetPrice!! holds because it began as 0f and reading
        // rejects null.
        if (mask0 == 0xffffff41.toInt()) {
            return CreateUpdatePriceAlertResult(
                deviceTokenId = deviceTokenId ?: throw Util.missingProperty(
                    "deviceTokenId", "user_id", reader
                ),
                productId = productId,
                baseProductId = baseProductId,
                lastTriggered = lastTriggered,
                created = created,
                initialPrice = initialPrice,
                alertId = alertId ?: throw Util.missingProperty("alertId", "alert_id", reader),
                targetPrice = targetPrice!!
            )
        } else {
            // Example: a body without target_price and created ends with mask0 at 0xffffffd1. This
            // path then runs, and the constructor sets targetPrice to 0f and created to null.
            val localConstructor: Constructor<CreateUpdatePriceAlertResult> =
                this.constructorRef ?: CreateUpdatePriceAlertResult::class.java.getDeclaredConstructor(
                    Long::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.java,
                    Float::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The argument order must match the getDeclaredConstructor parameter list above: the
            // eight properties, then mask0, then null for the marker.
            return localConstructor.newInstance(
                deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id", reader),
                productId,
                baseProductId,
                lastTriggered,
                created,
                initialPrice,
                alertId ?: throw Util.missingProperty("alertId", "alert_id", reader),
                targetPrice,
                mask0,
                null
            )
        }
    }

    /**
     * Nullable fields are passed to the nullable adapters as they are, so whether a null key is
     * written depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, result: CreateUpdatePriceAlertResult?) {
        if (result == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, result.deviceTokenId)
        writer.name("product_id")
        nullableLongAdapter.toJson(writer, result.productId)
        writer.name("baseproduct_id")
        nullableLongAdapter.toJson(writer, result.baseProductId)
        writer.name("last_triggered")
        nullableStringAdapter.toJson(writer, result.lastTriggered)
        writer.name("created")
        nullableStringAdapter.toJson(writer, result.created)
        writer.name("initial_price")
        nullableStringAdapter.toJson(writer, result.initialPrice)
        writer.name("alert_id")
        longAdapter.toJson(writer, result.alertId)
        writer.name("target_price")
        floatAdapter.toJson(writer, result.targetPrice)
        writer.endObject()
    }
}

/*
 * Converts GetPriceAlertResult to and from a JSON object with Moshi. fromJson reads keys in any
 * order through the options table and hands each value to a shared per-type adapter. It records in
 * a bit mask which properties with defaults were present. The mask then picks the plain
 * constructor, or a reflective one that fills in defaults for the rest; that reflective
 * constructor is looked up once and kept in constructorRef. toJson writes all eight properties in
 * a fixed order under the same names.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class GetPriceAlertResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPriceAlertResult>() {
    /**
     * The position of each name is the index selectName returns, so the branches in fromJson must
     * match this order. That index also fixes the property's mask bit, 1 shl index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "product_id",
        "baseproduct_id",
        "user_id",
        "last_triggered",
        "created",
        "initial_price",
        "alert_id",
        "target_price"
    )

    /**
     * Shared by productId and baseProductId; the boxed Long type lets a JSON null through as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "productId")

    /**
     * Used only for user_id, which has no default and must be present.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "deviceTokenId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "lastTriggered")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "targetPrice")

    /**
     * Found by reflection on the first read that lacks a property, then reused. Volatile makes the
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetPriceAlertResult>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetPriceAlertResult").append(')') }

    override fun fromJson(reader: JsonReader): GetPriceAlertResult {
        var productId: Long? = null
        var baseProductId: Long? = null
        var deviceTokenId: Long? = null
        var lastTriggered: String? = null
        var created: String? = null
        var initialPrice: String? = null
        var alertId: String? = null
        // Starts non-null because the defaults constructor takes a primitive float. When
        // target_price is absent, this 0f is passed and the set mask bit makes the constructor use
        // the declared default.
        var targetPrice: Float? = 0f
        // All bits set means every property with a default is still missing, and each branch
        // clears its own bit. Bit 0x4 belongs to user_id, which has no default, so it is never
        // cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    productId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    baseProductId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                // A JSON null for user_id throws at once; an absent key is caught after the loop.
                2 -> deviceTokenId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceTokenId", "user_id", reader)
                3 -> {
                    lastTriggered = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x8).inv()
                }
                4 -> {
                    created = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x10).inv()
                }
                5 -> {
                    initialPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x20).inv()
                }
                6 -> {
                    alertId = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0x40).inv()
                }
                7 -> {
                    // target_price has a default but is not nullable, so an explicit null throws
                    // instead of falling back to 0f.
                    targetPrice = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("targetPrice", "target_price", reader)
                    mask = mask and (0x80).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0x1, 0x2, 0x8, 0x10, 0x20, 0x40 and 0x80 (251 in all) from -1 gives -252.
        // So this holds only when all seven keys with defaults were read, and a key given as JSON
        // null still counts. Example: without created, bit 0x10 stays set, mask is -236 and the
        // else branch runs.
        return if (mask == -252) {
            @Suppress("UNCHECKED_CAST") GetPriceAlertResult(
                productId = productId,
                baseProductId = baseProductId,
                deviceTokenId = deviceTokenId ?: throw Util.missingProperty("deviceTokenId",
                    "user_id", reader),
                lastTriggered = lastTriggered,
                created = created,
                initialPrice = initialPrice,
                alertId = alertId,
                targetPrice = targetPrice as Float,
            )
        } else {
            // Some defaults are in use: go through the synthetic defaults constructor.
            val localConstructor: Constructor<GetPriceAlertResult> = this.constructorRef
                ?: GetPriceAlertResult::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            localConstructor.newInstance(
                productId,
                baseProductId,
                deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id", reader),
                lastTriggered,
                created,
                initialPrice,
                alertId,
                targetPrice,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetPriceAlertResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written through the same adapters used for reading, so the output uses
        // the names fromJson accepts. Whether null entries appear depends on the writer's null
        // setting.
        writer.beginObject()
        writer.name("product_id")
        nullableLongAdapter.toJson(writer, value.productId)
        writer.name("baseproduct_id")
        nullableLongAdapter.toJson(writer, value.baseProductId)
        writer.name("user_id")
        longAdapter.toJson(writer, value.deviceTokenId)
        writer.name("last_triggered")
        nullableStringAdapter.toJson(writer, value.lastTriggered)
        writer.name("created")
        nullableStringAdapter.toJson(writer, value.created)
        writer.name("initial_price")
        nullableStringAdapter.toJson(writer, value.initialPrice)
        writer.name("alert_id")
        nullableStringAdapter.toJson(writer, value.alertId)
        writer.name("target_price")
        floatAdapter.toJson(writer, value.targetPrice)
        writer.endObject()
    }
}

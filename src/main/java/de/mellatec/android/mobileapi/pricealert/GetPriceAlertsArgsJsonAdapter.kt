/*
 * Converts GetPriceAlertsArgs to and from a JSON object with Moshi, in the same way as the alert
 * result adapter. fromJson collects the three keys in any order and clears a mask bit for each
 * optional one it sees. The final mask chooses between the plain constructor and a cached
 * reflective defaults constructor. toJson writes user_id first, then the two product ids.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class GetPriceAlertsArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPriceAlertsArgs>() {
    /**
     * selectName returns these positions, and each position fixes the mask bit 1 shl index.
     * Reordering the names therefore means changing the branches and bits below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "product_id",
        "baseproduct_id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "deviceTokenId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "productId")

    @Volatile
    private var constructorRef: Constructor<GetPriceAlertsArgs>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GetPriceAlertsArgs").append(')') }

    override fun fromJson(reader: JsonReader): GetPriceAlertsArgs {
        var deviceTokenId: Long? = null
        var productId: Long? = null
        var baseProductId: Long? = null
        // Bit 0x1 stands for user_id and is never cleared, because that property has no default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for user_id throws here; a missing key throws only after the object
                // is closed.
                0 -> deviceTokenId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceTokenId", "user_id", reader)
                1 -> {
                    productId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (0x2).inv()
                }
                2 -> {
                    baseProductId = nullableLongAdapter.fromJson(reader)
                    mask = mask and (0x4).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0x2 and 0x4 cleared is -7, so both product keys were read, even if they
        // were null. Example: without product_id, mask stays -5 and the defaults constructor runs.
        return if (mask == -7) {
            @Suppress("UNCHECKED_CAST") GetPriceAlertsArgs(
                deviceTokenId = deviceTokenId ?: throw Util.missingProperty("deviceTokenId",
                    "user_id", reader),
                productId = productId,
                baseProductId = baseProductId,
            )
        } else {
            // Some defaults are in use: go through the synthetic defaults constructor.
            val localConstructor: Constructor<GetPriceAlertsArgs> = this.constructorRef
                ?: GetPriceAlertsArgs::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The leftover mask bits select which arguments take their declared defaults; the null
            // fills the marker slot.
            @Suppress("UNCHECKED_CAST")
            localConstructor.newInstance(
                deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id", reader),
                productId,
                baseProductId,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetPriceAlertsArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null product ids are passed to the nullable adapter rather than skipped here.
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.deviceTokenId)
        writer.name("product_id")
        nullableLongAdapter.toJson(writer, value.productId)
        writer.name("baseproduct_id")
        nullableLongAdapter.toJson(writer, value.baseProductId)
        writer.endObject()
    }
}

/*
 * Converts CreateDeviceTokenResult to and from a JSON object keyed user_id and push_token, using a
 * primitive long adapter and a nullable String adapter. Reading follows the same scheme as the
 * device-token args adapter. A bitmask records whether push_token appeared, and that choice
 * decides between the plain constructor and a cached defaults-aware one.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreateDeviceTokenResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateDeviceTokenResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "push_token")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "deviceTokenId")

    /**
     * Nullable adapter, so a JSON null for push_token is stored as null without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pushToken")

    @Volatile
    private var constructorRef: Constructor<CreateDeviceTokenResult>? = null

    public override fun toJson(
        writer: JsonWriter,
        value_: CreateDeviceTokenResult?,
    ) {
        // A null object is rejected; wrap with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("user_id")
        // deviceTokenId is written under user_id, the same key fromJson reads it from.
        longAdapter.toJson(writer, value_.deviceTokenId)
        writer.name("push_token")
        nullableStringAdapter.toJson(writer, value_.pushToken)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): CreateDeviceTokenResult {
        var deviceTokenId: Long? = null
        var pushToken: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for user_id throws unexpectedNull; if the key never appears,
                    // missingProperty is thrown after the loop.
                    deviceTokenId =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deviceTokenId",
                            "user_id",
                            reader,
                        )
                }
                1 -> {
                    pushToken = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffd is -1 minus 2, clearing bit 1 for pushToken; an explicit JSON
                    // null still clears it.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // push_token was present, possibly as null, so the plain constructor receives the value
        // that was read.
        if (mask0 == 0xfffffffd.toInt()) {
            return CreateDeviceTokenResult(
                deviceTokenId = deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id", reader),
                pushToken = pushToken,
            )
        } else {
            // push_token was absent, so the constructor with a trailing int mask and marker is
            // looked up once and cached.
            val localConstructor: Constructor<CreateDeviceTokenResult> =
                this.constructorRef ?:
                    CreateDeviceTokenResult::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Example: {"user_id":5} leaves mask0 at -1, so bit 1 tells the constructor to use the
            // default null for pushToken.
            return localConstructor.newInstance(
                deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id", reader),
                pushToken,
                mask0,
                null,
            )
        }
    }

    /**
     * Capacity 45 is the exact length: 21 characters of prefix, 23 of class name and 1
     * parenthesis.
     */
    public override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("CreateDeviceTokenResult").append(')') }
}

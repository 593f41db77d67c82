/*
 * Reads and writes UpdatePushTokenResult as JSON, with device_id required and push_token optional.
 * While reading, a bitmask records which parameters that have defaults appeared in the input. If
 * push_token was present, fromJson calls the ordinary constructor. Otherwise it finds the Kotlin
 * defaults constructor by reflection, caches it in constructorRef and passes the mask, so the
 * declared default applies.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.internal.Util as AdapterUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class UpdatePushTokenResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePushTokenResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "push_token")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "deviceTokenId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pushToken")

    /**
     * Holds the constructor after the first reflective lookup. Volatile makes a constructor stored
     * by one thread visible to others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatePushTokenResult>? = null

    /**
     * Capacity 43 matches 21 prefix characters, 21 of class name and the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdatePushTokenResult").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatePushTokenResult {
        var deviceTokenId: Long? = null
        var pushToken: String? = null
        // -1 has every bit set, meaning every defaultable parameter still takes its default; bit 1
        // stands for pushToken, constructor parameter index 1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deviceTokenId = longAdapter.fromJson(reader)
                    if (deviceTokenId == null) {
                        throw AdapterUtil.unexpectedNull("deviceTokenId", "device_id", reader)
                    }
                }
                1 -> {
                    // An explicit JSON null is accepted and still counts as present:
                    // {"device_id":5,"push_token":null} clears bit 1 and takes the direct route
                    // with a null token.
                    pushToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"device_id":5} leaves mask0 at -1, fails this test and goes to the reflective
        // branch, where the still-set bit 1 makes the constructor use the default null.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (deviceTokenId == null) {
                throw AdapterUtil.missingProperty("deviceTokenId", "device_id", reader)
            }
            return UpdatePushTokenResult(
                deviceTokenId = deviceTokenId,
                pushToken = pushToken
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<UpdatePushTokenResult> = this.constructorRef ?:
                    UpdatePushTokenResult::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                            String::class.java, Int::class.javaPrimitiveType, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            if (deviceTokenId == null) {
                throw AdapterUtil.missingProperty("deviceTokenId", "device_id", reader)
            }
            return localConstructor.newInstance(
                deviceTokenId,
                pushToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePushTokenResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        longAdapter.toJson(writer, value_.deviceTokenId)
        writer.name("push_token")
        // For a null token the adapter writes a JSON null; whether the key then appears depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.pushToken)
        writer.endObject()
    }
}

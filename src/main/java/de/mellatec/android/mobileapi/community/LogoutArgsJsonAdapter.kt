/*
 * Converts LogoutArgs to and from a JSON object with the keys user_id, auth_token and
 * device_token_id. fromJson matches each key against the options table and hands its value to the
 * matching delegate adapter. A bit mask records whether device_token_id was seen, and that picks
 * either the plain constructor or a reflective defaults constructor that is cached after first
 * use. toJson writes the three keys in a fixed order, while fromJson accepts them in any order.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LogoutArgsJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutArgs>() {
    /**
     * selectName returns a key's index in this list, so this order fixes the when branches 0, 1
     * and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "auth_token",
        "device_token_id"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "userId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "authToken"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "deviceTokenId"
    )

    @Volatile
    private var constructorRef: Constructor<LogoutArgs>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LogoutArgs").append(')')
    }

    override fun fromJson(reader: JsonReader): LogoutArgs {
        var userId: Long? = null
        var authToken: String? = null
        var deviceTokenId: Long? = null
        // Starts with every bit set; bit 2 (value 4) stands for deviceTokenId, so -1 and -5 leaves
        // -5 once that key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, and a repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here through unexpectedNull, while an absent key
                // fails only after the loop through missingProperty.
                0 -> userId =
                    longAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> authToken =
                    stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("authToken", "auth_token", reader)
                2 -> {
                    // An explicit null still counts as present, so null is passed instead of the
                    // default.
                    deviceTokenId = nullableLongAdapter.fromJson(reader)
                    // deviceTokenId was present, so its default value must not be used
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // -5 means device_token_id appeared, so every argument is known and the ordinary
        // constructor suffices.
        if (mask0 == 0xfffffffb.toInt()) {
            return LogoutArgs(
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                authToken = authToken ?: throw Util.missingProperty(
                    "authToken",
                    "auth_token",
                    reader
                ),
                deviceTokenId = deviceTokenId
            )
        } else {
            // Absent deviceTokenId: call the defaults constructor so LogoutArgs applies its default
            val localConstructor: Constructor<LogoutArgs> = this.constructorRef
                ?: LogoutArgs::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Long::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the looked-up signature: three values, the mask still -1, then null
            // for the marker parameter.
            return localConstructor.newInstance(
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
                deviceTokenId,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LogoutArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value.authToken)
        writer.name("device_token_id")
        // Whether a null deviceTokenId is kept as a JSON null or dropped depends on the writer's
        // serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.deviceTokenId)
        writer.endObject()
    }
}

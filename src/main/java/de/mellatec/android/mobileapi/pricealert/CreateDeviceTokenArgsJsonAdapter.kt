/*
 * Converts CreateDeviceTokenArgs to and from a JSON object keyed device_name, push_token and
 * platform, using one String adapter for all three. Writing emits the three keys in a fixed order.
 * Reading gathers values into locals and a bitmask. It then builds the object directly when
 * platform was read, or through a cached reflective constructor that applies the platform default.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CreateDeviceTokenArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateDeviceTokenArgs>() {
    /**
     * Key order sets what selectName returns: 0 for device_name, 1 for push_token, 2 for platform
     * and -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_name", "push_token", "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceName")

    /**
     * Caches the defaults-aware constructor after the first reflective lookup; two threads may
     * each look it up before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<CreateDeviceTokenArgs>? = null

    public override fun toJson(
        writer: JsonWriter,
        value_: CreateDeviceTokenArgs?,
    ) {
        // A null object is rejected rather than written; wrapping this adapter with nullSafe()
        // gives JSON null output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("device_name")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("push_token")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): CreateDeviceTokenArgs {
        var deviceName: String? = null
        var pushToken: String? = null
        var platform: String? = null
        // Set bits mark constructor parameters that take their Kotlin default; -1 starts with
        // every bit set.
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
                    // A key present with a JSON null throws unexpectedNull here; an absent key
                    // leaves the local null and fails after the loop via missingProperty.
                    deviceName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deviceName",
                            "device_name",
                            reader,
                        )
                }
                1 -> {
                    pushToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pushToken",
                            "push_token",
                            reader,
                        )
                }
                2 -> {
                    platform =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "platform",
                            "platform",
                            reader,
                        )
                    // 0xfffffffb is -1 minus 4, so this clears bit 2, the bit for the third
                    // parameter, platform.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Matching this value means platform was read, so the plain constructor runs; platform!!
        // holds because the bit is cleared only after a non-null assignment.
        if (mask0 == 0xfffffffb.toInt()) {
            return CreateDeviceTokenArgs(
                deviceName = deviceName ?: throw Util.missingProperty("deviceName", "device_name", reader),
                pushToken = pushToken ?: throw Util.missingProperty("pushToken", "push_token", reader),
                platform = platform!!,
            )
        } else {
            val localConstructor: Constructor<CreateDeviceTokenArgs> =
                this.constructorRef ?:
                    CreateDeviceTokenArgs::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Example: input without platform leaves mask0 at -1, so bit 2 is set and the default
            // "android" replaces the null platform argument; the final null fills the marker
            // parameter.
            return localConstructor.newInstance(
                deviceName ?: throw Util.missingProperty("deviceName", "device_name", reader),
                pushToken ?: throw Util.missingProperty("pushToken", "push_token", reader),
                platform,
                mask0,
                null,
            )
        }
    }

    /**
     * Capacity 43 is the exact length: 21 characters of prefix, 21 of class name and 1
     * parenthesis.
     */
    public override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("CreateDeviceTokenArgs").append(')') }
}

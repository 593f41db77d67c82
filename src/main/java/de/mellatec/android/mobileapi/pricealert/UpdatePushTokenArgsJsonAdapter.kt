/*
 * Converts UpdatePushTokenArgs to and from a JSON object with the keys device_id and push_token.
 * fromJson matches each key against a fixed options table and hands its value to a primitive-long
 * or string adapter. It builds the value only after the whole object is read and both fields were
 * seen. toJson writes both keys in the same order, and both adapters are resolved once from the
 * Moshi passed in.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.internal.Util as AdapterUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePushTokenArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePushTokenArgs>() {
    /**
     * The position in this table is what selectName returns: 0 is device_id and 1 is push_token,
     * so reordering it means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "push_token")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "deviceTokenId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pushToken")

    /**
     * Capacity 41 is the exact length: 21 characters of prefix, 19 of class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UpdatePushTokenArgs").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatePushTokenArgs {
        var deviceTokenId: Long? = null
        var pushToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value both, so extra fields in the input
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null
                    // throws at once instead of reaching the missing check below.
                    deviceTokenId = longAdapter.fromJson(reader)
                    if (deviceTokenId == null) {
                        throw AdapterUtil.unexpectedNull("deviceTokenId", "device_id", reader)
                    }
                }
                1 -> {
                    pushToken = stringAdapter.fromJson(reader)
                    if (pushToken == null) {
                        throw AdapterUtil.unexpectedNull("pushToken", "push_token", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so an absent key is reported as missing, distinct from a key
        // present with null.
        if (deviceTokenId == null) {
            throw AdapterUtil.missingProperty("deviceTokenId", "device_id", reader)
        }
        if (pushToken == null) {
            throw AdapterUtil.missingProperty("pushToken", "push_token", reader)
        }
        return UpdatePushTokenArgs(
            deviceTokenId = deviceTokenId,
            pushToken = pushToken,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePushTokenArgs?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device_id")
        longAdapter.toJson(writer, value_.deviceTokenId)
        writer.name("push_token")
        stringAdapter.toJson(writer, value_.pushToken)
        writer.endObject()
    }
}

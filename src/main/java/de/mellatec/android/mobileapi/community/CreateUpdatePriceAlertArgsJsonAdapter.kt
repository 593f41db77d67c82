/*
 * Converts CreateUpdatePriceAlertArgs to and from a JSON object with Moshi. fromJson matches keys
 * through the options table and keeps each value in a nullable local. After the object closes, it
 * calls the constructor directly, because no property has a default, so no mask or reflection is
 * needed. Four adapters, built once from the given Moshi, serve both directions. objectName is the
 * only field whose JSON null is accepted. toJson writes all six keys in declaration order.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateUpdatePriceAlertArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateUpdatePriceAlertArgs>() {
    /**
     * The order fixes the indices 0 to 5 used by the when branches in fromJson. Any other key
     * yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "user_id",
            "auth_token",
            "object_id",
            "object_type",
            "object_name",
            "value",
        )

    /**
     * One adapter serves both user_id and object_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "userId",
        )

    /**
     * Non-null strings only: auth_token and object_type. A JSON null in either fails the read.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "authToken",
        )

    /**
     * A separate nullable adapter lets object_name be JSON null on read and lets a null objectName
     * be passed on write.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "objectName",
        )

    /**
     * Reads and writes the value field as a primitive float.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(
            Float::class.javaPrimitiveType!!,
            emptySet(),
            "value",
        )

    /**
     * The capacity is the exact length of the three appended pieces: 21 + 26 + 1 = 48.
     */
    override fun toString(): String =
        buildString(
            capacity = 48,
        ) {
            append("GeneratedJsonAdapter(")
            append("CreateUpdatePriceAlertArgs")
            append(')')
        }

    override fun fromJson(reader: JsonReader): CreateUpdatePriceAlertArgs {
        var userId: Long? = null
        var authToken: String? = null
        var objectId: Long? = null
        var objectType: String? = null
        var objectName: String? = null
        var value: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    userId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 ->
                    authToken =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("authToken", "auth_token", reader)
                2 ->
                    objectId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("objectId", "object_id", reader)
                3 ->
                    objectType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("objectType", "object_type", reader)
                // There is no null check here, so a JSON null and an absent object_name key both
                // leave objectName null without error.
                4 ->
                    objectName =
                        nullableStringAdapter.fromJson(reader)
                5 ->
                    value =
                        floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required locals are checked only here, after endObject. Kotlin evaluates arguments
        // in order, so the first absent key in that order is the one reported.
        return CreateUpdatePriceAlertArgs(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
            objectId = objectId ?: throw Util.missingProperty("objectId", "object_id", reader),
            objectType = objectType ?: throw Util.missingProperty("objectType", "object_type", reader),
            objectName = objectName,
            value = value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    /**
     * objectName is handed to the nullable adapter even when it is null, rather than being checked
     * here.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CreateUpdatePriceAlertArgs?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // The key order follows declaration order, matching the options table.
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value_.authToken)
        writer.name("object_id")
        longAdapter.toJson(writer, value_.objectId)
        writer.name("object_type")
        stringAdapter.toJson(writer, value_.objectType)
        writer.name("object_name")
        nullableStringAdapter.toJson(writer, value_.objectName)
        writer.name("value")
        floatAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}

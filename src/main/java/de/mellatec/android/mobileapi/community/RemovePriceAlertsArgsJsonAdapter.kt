/*
 * Converts RemovePriceAlertsArgs to and from a JSON object with the keys user_id, auth_token and
 * alert_list, all of which are required. fromJson reads the keys in any order, skips unknown ones,
 * and passes alert_list to a list adapter that reads each element as an ObjectSpec. Every missing
 * key or explicit null makes fromJson throw instead of returning a partial object. toJson writes
 * the three keys in a fixed order through the same delegates.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemovePriceAlertsArgsJsonAdapter(moshi: Moshi) : JsonAdapter<RemovePriceAlertsArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "auth_token",
        "alert_list"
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

    /**
     * Built from the parameterized type List<ObjectSpec>, so Moshi supplies a collection adapter
     * that delegates each element to the ObjectSpec adapter.
     */
    private val listOfObjectSpecAdapter: JsonAdapter<List<ObjectSpec>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ObjectSpec::class.java
            ), emptySet(), "alerts"
        )

    /**
     * The capacity 43 matches the result's length: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RemovePriceAlertsArgs")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): RemovePriceAlertsArgs {
        var userId: Long? = null
        var authToken: String? = null
        var alerts: List<ObjectSpec>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userId =
                    longAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("userId", "user_id", reader)
                1 -> authToken =
                    stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("authToken", "auth_token", reader)
                // An explicit null list throws unexpectedNull, while an empty array gives an empty
                // list and is accepted.
                2 -> alerts =
                    listOfObjectSpecAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("alerts", "alert_list", reader)
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty, checked in constructor-argument order, so
        // user_id is reported before auth_token.
        return RemovePriceAlertsArgs(
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
            alerts = alerts ?: throw Util.missingProperty("alerts", "alert_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemovePriceAlertsArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value.userId)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value.authToken)
        writer.name("alert_list")
        // The list is written as a JSON array, each element through the ObjectSpec adapter.
        listOfObjectSpecAdapter.toJson(writer, value.alerts)
        writer.endObject()
    }
}

/*
 * Converts CreateEmptyListWatchListEntryArgs to and from a JSON object with Moshi. fromJson
 * matches keys in any order through the options table and keeps each value in a nullable local.
 * Once the object closes, it builds the result. If user_list_name was read, it calls the plain
 * constructor. Otherwise it calls Kotlin's default-argument constructor, looked up by reflection
 * and cached in constructorRef. Both directions share the long and string adapters built once from
 * the Moshi instance passed in, and toJson writes all four keys in declaration order.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateEmptyListWatchListEntryArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateEmptyListWatchListEntryArgs>() {
    @Volatile
    private var constructorRef: Constructor<CreateEmptyListWatchListEntryArgs>? = null

    /**
     * The order fixes the indices used by the when branches in fromJson: 0 is user_id and 3 is
     * user_list_name. selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user_id", "auth_token", "address", "user_list_name")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "userId",
        )

    /**
     * One adapter serves auth_token, address and user_list_name, although its lookup label names
     * only authToken.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "authToken",
        )

    /**
     * The capacity is the exact length of the three appended pieces: 21 + 33 + 1 = 55.
     */
    override fun toString(): String =
        buildString(
            capacity = 55,
        ) {
            append("GeneratedJsonAdapter(")
            append("CreateEmptyListWatchListEntryArgs")
            append(')')
        }

    /**
     * A repeated key overwrites the earlier value. A JSON null in any field throws at once through
     * unexpectedNull, while a key that never appears throws missingProperty only after endObject.
     */
    override fun fromJson(reader: JsonReader): CreateEmptyListWatchListEntryArgs {
        var userId: Long? = null
        var authToken: String? = null
        var address: String? = null
        var listName: String? = null
        // Each set bit i tells the default-argument constructor to use the default for parameter
        // i. Starting at -1 marks every parameter as defaulted.
        var mask0 = -1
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
                    address =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("address", "address", reader)
                3 -> {
                    listName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("listName", "user_list_name", reader)
                    // Clears bit 3 (value 8), which is listName's parameter position, so the
                    // parsed value is kept: -1 and 0xFFFFFFF7 gives -9.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -9 means user_list_name was read, so the direct constructor gets all four
        // values. The cast cannot fail because branch 3 assigned listName.
        if (mask0 == -9) {
            return CreateEmptyListWatchListEntryArgs(
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
                authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                listName = listName as String,
            )
        }
        // Defaults are applied by the synthetic constructor according to the mask.
        val localConstructor: Constructor<CreateEmptyListWatchListEntryArgs> =
            this.constructorRef
                ?: CreateEmptyListWatchListEntryArgs::class.java
                    .getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // For {"user_id":1,"auth_token":"t","address":"a"}, mask0 stays -1. Bit 3 is still set, so
        // the constructor ignores the null listName and applies its default. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            userId ?: throw Util.missingProperty("userId", "user_id", reader),
            authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
            address ?: throw Util.missingProperty("address", "address", reader),
            listName,
            mask0,
            null,
        )
    }

    /**
     * listName is written even when it holds its default, so the output always has four keys.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CreateEmptyListWatchListEntryArgs?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("auth_token")
        stringAdapter.toJson(writer, value_.authToken)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("user_list_name")
        stringAdapter.toJson(writer, value_.listName)
        writer.endObject()
    }
}

/*
 * Converts LoginArgs to and from JSON. fromJson collects values in any order and uses a bit mask
 * to track which optional keys were present. It then calls the primary constructor if both
 * optional keys appeared, or otherwise the cached reflective default-argument constructor with
 * that mask. toJson always emits all four keys in a fixed order.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.mellatec.android.mobileapi.community.model.UserListEntry
import java.lang.reflect.Constructor

class LoginArgsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LoginArgs>() {
    /**
     * Positions here are the indexes selectName returns for the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("address", "password", "device_token_id", "userlist_entries")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "address")

    /**
     * Uses the boxed Long type, so a JSON null is read as null instead of being rejected.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "deviceTokenId")

    private val nullableListOfUserListEntryAdapter: JsonAdapter<List<UserListEntry>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserListEntry::class.java),
                    emptySet(), "userListEntries")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LoginArgs").append(')')
    }

    @Suppress("DEPRECATION")
    @Volatile
    private var constructorRef: Constructor<LoginArgs>? = null

    override fun fromJson(reader: JsonReader): LoginArgs {
        var address: String? = null
        var password: String? = null
        var deviceTokenId: Long? = null
        var userListEntries: List<UserListEntry>? = null
        // A set bit means "use the default"; only bits 2 and 3 (deviceTokenId and userListEntries)
        // are ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for address or password throws unexpectedNull; an absent key is
                // reported by missingProperty after the loop.
                0 -> address = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                1 -> password = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> {
                    deviceTokenId = nullableLongAdapter.fromJson(reader)
                    // Clears bit 2 even when the value is an explicit JSON null, so a given null
                    // is passed through instead of the default.
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    userListEntries = nullableListOfUserListEntryAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 2 and 3 cleared, so this path needs both optional keys present. For
        // example, if only device_token_id is given the mask is -5, which takes the else branch
        // with bit 3 still set.
        if (mask == -13) {
            return LoginArgs(
                    address = if (address != null) address else
                        throw Util.missingProperty("address", "address", reader),
                    password = if (password != null) password else
                        throw Util.missingProperty("password", "password", reader),
                    deviceTokenId = deviceTokenId,
                    userListEntries = userListEntries
            )
        } else {
            // The lookup matches Kotlin's default-argument constructor: four values, the Int mask,
            // then the marker, which is passed as null.
            @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?: LoginArgs::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    if (address != null) address else throw Util.missingProperty("address", "address", reader),
                    if (password != null) password else throw Util.missingProperty("password", "password", reader),
                    deviceTokenId,
                    userListEntries,
                    mask,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LoginArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)

        writer.name("password")
        stringAdapter.toJson(writer, value.password)

        writer.name("device_token_id")
        // A null deviceTokenId goes through the nullable adapter as a JSON null; whether the pair
        // is then written depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.deviceTokenId)

        writer.name("userlist_entries")
        nullableListOfUserListEntryAdapter.toJson(writer, value.userListEntries)
        writer.endObject()
    }
}

/*
 * Converts GetProfileResult to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson collects each key into a local variable, then builds the result. When the username key
 * was seen it uses the plain constructor; otherwise it uses Kotlin's default-argument constructor,
 * found by reflection and cached. toJson writes all seven keys in declaration order.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetProfileResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetProfileResult>() {
    /**
     * selectName returns an index into this list, so the order here must match the when branches
     * in fromJson; an unknown key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "username", "address",
        "created", "first_login", "last_login", "status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "userId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "userName")

    /**
     * Shared by the five required string fields; if it returns null for a JSON null, fromJson
     * turns that into an error naming both the property and the key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "address")

    /**
     * Filled on first use and then reused; a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetProfileResult>? = null

    /**
     * 38 = 21 for "GeneratedJsonAdapter(" + 16 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GetProfileResult").append(')') }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. A missing
     * required key fails only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): GetProfileResult {
        var userId: Long? = null
        var userName: String? = null
        var address: String? = null
        var created: String? = null
        var firstLogin: String? = null
        var lastLogin: String? = null
        var status: String? = null
        // Bit i marks constructor parameter i as defaulted; all bits start set, and only bit 1,
        // for userName, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "id", reader)
                1 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, because the key was
                    // present.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                3 -> created = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accountCreated", "created", reader)
                4 -> firstLogin = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("firstLogin", "first_login", reader)
                5 -> lastLogin = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lastLogin", "last_login", reader)
                6 -> status = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accountStatus", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 cleared. Example: a payload with all seven keys leaves mask0
        // = -3 and takes this plain path; one without username leaves -1 and takes the reflective
        // path.
        if (mask0 == 0xfffffffd.toInt()) {
            return GetProfileResult(
                userId = userId ?: throw Util.missingProperty("userId", "id", reader),
                userName = userName,
                address = address ?: throw Util.missingProperty("address", "address", reader),
                accountCreated = created ?: throw Util.missingProperty("accountCreated", "created",
                        reader),
                firstLogin = firstLogin ?: throw Util.missingProperty("firstLogin", "first_login",
                        reader),
                lastLogin = lastLogin ?: throw Util.missingProperty("lastLogin", "last_login",
                        reader),
                accountStatus = status ?: throw Util.missingProperty("accountStatus", "status",
                        reader)
            )
        } else {
            val localConstructorRef = constructorRef
            // Its parameters are the seven properties, then the mask and a marker, so this list
            // must change whenever the data class does.
            val constructorToUse = localConstructorRef ?: GetProfileResult::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Because mask bit 1 is set, Kotlin substitutes userName's declared default; the
            // trailing null fills the marker slot.
            return constructorToUse.newInstance(
                userId ?: throw Util.missingProperty("userId", "id", reader),
                userName,
                address ?: throw Util.missingProperty("address", "address", reader),
                created ?: throw Util.missingProperty("accountCreated", "created", reader),
                firstLogin ?: throw Util.missingProperty("firstLogin", "first_login", reader),
                lastLogin ?: throw Util.missingProperty("lastLogin", "last_login", reader),
                status ?: throw Util.missingProperty("accountStatus", "status", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Refuses a null value; otherwise writes all seven keys, including username even when it is
     * null.
     */
    override fun toJson(writer: JsonWriter, value: GetProfileResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.userId)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("created")
        stringAdapter.toJson(writer, value.accountCreated)
        writer.name("first_login")
        stringAdapter.toJson(writer, value.firstLogin)
        writer.name("last_login")
        stringAdapter.toJson(writer, value.lastLogin)
        writer.name("status")
        stringAdapter.toJson(writer, value.accountStatus)
        writer.endObject()
    }
}

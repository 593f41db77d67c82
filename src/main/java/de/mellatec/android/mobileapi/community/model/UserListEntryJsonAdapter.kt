/*
 * Converts between JSON objects and UserListEntry by mapping each JSON key to one constructor
 * parameter. fromJson reads keys in any order into local variables and records in a bit mask which
 * optional keys appeared. It then either calls the primary constructor or, through reflection, the
 * Kotlin default-argument constructor with that mask, so absent keys take their declared defaults.
 * toJson writes all ten keys in a fixed order.
 */
package de.mellatec.android.mobileapi.community.model

import de.mellatec.android.mobileapi.community.Additional
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserListEntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserListEntry>() {
    /**
     * Indices in this list are the branch numbers in fromJson's when, so reordering names here
     * requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("additional",
            "address", "created", "id", "list_type", "modified", "object_id", "object_type", "user_id",
            "user_list_name")

    private val nullableAdditionalAdapter: JsonAdapter<Additional?> =
            moshi.adapter(Additional::class.java, emptySet(), "additionalData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "entryId")

    /**
     * The non-null adapters back the three required properties, and fromJson turns any null they
     * yield into an error instead of a silent null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "objectId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "objectType")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UserListEntry").append(')')
    }

    override fun fromJson(reader: JsonReader): UserListEntry {
        reader.beginObject()
        var additionalData: Additional? = null
        var address: String? = null
        var created: String? = null
        var entryId: Long? = null
        var listType: String? = null
        var modified: String? = null
        var objectId: Long? = null
        var objectType: String? = null
        var userId: Long? = null
        var listName: String? = null
        // Starts with all bits set; each optional key that appears clears its own bit (bits 0 to 5
        // for additional through modified, bit 8 for user_id), while bits 6, 7 and 9 of the
        // required parameters are never cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key, which is
            // skipped with its value; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    additionalData = nullableAdditionalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    created = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    entryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    listType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    modified = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    objectId = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, while a missing key
                    // fails later with missingProperty.
                    if (objectId == null) {
                        throw Util.unexpectedNull("objectId", "object_id", reader)
                    }
                }
                7 -> {
                    objectType = stringAdapter.fromJson(reader)
                    if (objectType == null) {
                        throw Util.unexpectedNull("objectType", "object_type", reader)
                    }
                }
                8 -> {
                    userId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    listName = stringAdapter.fromJson(reader)
                    if (listName == null) {
                        throw Util.unexpectedNull("listName", "user_list_name", reader)
                    }
                }
            }
        }
        reader.endObject()
        // -320 is -1 with bits 0–5 and 8 cleared (-1 - 0x13F), meaning every optional key was
        // present, even with null values, so no defaults are needed.
        if (mask0 == -320) {
            return UserListEntry(
                    objectId = objectId ?: throw Util.missingProperty("objectId", "object_id", reader),
                    objectType = objectType ?: throw Util.missingProperty("objectType", "object_type", reader),
                    listName = listName ?: throw Util.missingProperty("listName", "user_list_name", reader),
                    additionalData = additionalData,
                    address = address,
                    created = created,
                    entryId = entryId,
                    listType = listType,
                    modified = modified,
                    userId = userId
                    )
        } else {
            // Example: if only "address" is absent, bit 1 stays set and mask0 is -318, so this
            // path lets the constructor apply address's default.
            @Suppress("UNCHECKED_CAST")
            val constructorRef =
                this.constructorRef ?: UserListEntry::class.java.getDeclaredConstructor(Additional::class.java,
                String::class.java, String::class.java, Long::class.javaObjectType, String::class.java,
                String::class.java, Long::class.javaPrimitiveType, String::class.java,
                Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup runs on first use and is cached; concurrent first calls may each look
                // it up and store an equal result.
                this.constructorRef = it
            }
            // The mask tells the default-argument constructor which parameters to replace with
            // defaults, and the trailing null fills its marker parameter.
            return constructorRef.newInstance(additionalData, address, created, entryId, listType,
                    modified, objectId ?: throw Util.missingProperty("objectId", "object_id", reader),
                    objectType ?: throw Util.missingProperty("objectType", "object_type", reader),
                    userId, listName ?: throw Util.missingProperty("listName", "user_list_name",
                    reader), mask0, null)
        }
    }

    /**
     * Volatile so a constructor stored by one thread is seen by others reading the cache.
     */
    @Volatile
    private var constructorRef: Constructor<UserListEntry>? = null

    /**
     * Rejects a null value outright; callers needing nullable output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: UserListEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including nulls; whether null-valued keys appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("additional")
        nullableAdditionalAdapter.toJson(writer, value_.additionalData)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("created")
        nullableStringAdapter.toJson(writer, value_.created)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.entryId)
        writer.name("list_type")
        nullableStringAdapter.toJson(writer, value_.listType)
        writer.name("modified")
        nullableStringAdapter.toJson(writer, value_.modified)
        writer.name("object_id")
        longAdapter.toJson(writer, value_.objectId)
        writer.name("object_type")
        stringAdapter.toJson(writer, value_.objectType)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("user_list_name")
        stringAdapter.toJson(writer, value_.listName)
        writer.endObject()
    }
}

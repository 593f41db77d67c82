/*
 * Converts Certificate to and from a JSON object with the keys "description", "name", "sort_key"
 * and "url". fromJson records in a bit mask which of the two optional keys were read. It then
 * builds the object through the normal constructor when both were present. Otherwise it uses the
 * Kotlin defaults constructor, found by reflection and cached in constructorRef, so absent keys
 * take the class's default values.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

internal class CertificateJsonAdapter(moshi: Moshi) : JsonAdapter<Certificate>() {
    /**
     * The indexes 0 to 3 from selectName follow this order and match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description",
            "name", "sort_key", "url")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "sortKey")

    /**
     * Holds the reflective constructor after the first lookup so later calls skip
     * getDeclaredConstructor; volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Certificate>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Certificate").append(')') }

    override fun fromJson(reader: JsonReader): Certificate {
        var description: String? = null
        var name: String? = null
        var sortKey: Int? = null
        var url: String? = null
        // All bits start set, which means "use default"; reading description clears bit 0 and
        // reading url clears bit 3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                2 -> sortKey = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortKey",
                        "sort_key", reader)
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -10 is -1 with bits 0 and 3 cleared, so both optional keys were read. For example, with
        // only description present the mask is -1 and not 1 = -2, which takes the reflective
        // branch with bit 3 still set, so url gets its default.
        return if (mask0 == -10) {
            Certificate(
                description = description,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                sortKey = sortKey ?: throw Util.missingProperty("sortKey", "sort_key", reader),
                url = url
            )
        } else {
            val localConstructor: Constructor<Certificate> = this.constructorRef ?:
                Certificate::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The last two arguments are the mask and the marker slot that the defaults
            // constructor expects; name and sort_key are still checked for absence before the
            // call.
            localConstructor.newInstance(
                description,
                name ?: throw Util.missingProperty("name", "name", reader),
                sortKey ?: throw Util.missingProperty("sortKey", "sort_key", reader),
                url,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Certificate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sort_key")
        intAdapter.toJson(writer, value_.sortKey)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}

/*
 * Converts CreateUpdatePriceAlertArgs to and from a JSON object with a single create_params key,
 * handing the nested object to the Moshi adapter for CreateParams. The four transient constructor
 * parameters are never read or written. fromJson only uses a bitmask to decide whether
 * createParams was supplied or must be defaulted through a cached reflective constructor.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.mellatec.android.mobileapi.pricealert.CreateUpdatePriceAlertArgs.CreateParams
import java.lang.reflect.Constructor

internal class CreateUpdatePriceAlertArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateUpdatePriceAlertArgs>() {
    private val options: JsonReader.Options = JsonReader.Options.of("create_params")

    /**
     * Reading and writing of the nested CreateParams, including its key names, is left to this
     * adapter from moshi.
     */
    private val createParamsAdapter: JsonAdapter<CreateParams> =
        moshi.adapter(CreateParams::class.java, emptySet(), "createParams")

    @Volatile
    private var constructorRef: Constructor<CreateUpdatePriceAlertArgs>? = null

    public override fun toJson(
        writer: JsonWriter,
        value_: CreateUpdatePriceAlertArgs?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("create_params")
        createParamsAdapter.toJson(writer, value_.createParams)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): CreateUpdatePriceAlertArgs {
        var createParams: CreateParams? = null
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
                    // A JSON null for create_params throws unexpectedNull rather than falling back
                    // to the default.
                    createParams =
                        createParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "createParams",
                            "create_params",
                            reader,
                        )
                    // 0xffffffef is -1 minus 16, clearing bit 4 for the fifth constructor
                    // parameter, createParams; bits 0 to 3 for the transient fields stay set.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // createParams was read, so the plain constructor runs and the transient fields take their
        // defaults.
        if (mask0 == 0xffffffef.toInt()) {
            return CreateUpdatePriceAlertArgs(
                createParams = createParams!!,
            )
        } else {
            // The parameter types follow the outer constructor: primitive long, two boxed Longs,
            // primitive int and CreateParams, then the int mask and the marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CreateUpdatePriceAlertArgs> =
                this.constructorRef ?:
                    CreateUpdatePriceAlertArgs::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        CreateParams::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // With mask0 still -1 every bit is set, so the constructor ignores the passed 0L,
            // null, null, 0 and null and applies each default. For example, {} yields createParams
            // equal to CreateParams(0, null, null, 0) with alertType "alert".
            return localConstructor.newInstance(
                0L,
                null,
                null,
                0,
                createParams,
                mask0,
                null,
            )
        }
    }

    /**
     * Capacity 48 is the exact length: 21 characters of prefix, 26 of class name and 1
     * parenthesis.
     */
    public override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(").append("CreateUpdatePriceAlertArgs").append(')')
        }
}

/*
 * Reads and writes ResultWrapper<T> for one concrete T, passed as the single entry of types, which
 * builds the delegate adapter for the success value. While reading, a bit mask records which of
 * the two keys appeared. If both appeared, the normal constructor is called. Otherwise the
 * synthetic defaults constructor is used; it is looked up once by reflection and then cached.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ResultWrapperJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<ResultWrapper<T>>() {

    /**
     * Moshi passes one Type per generic parameter, and the success adapter reads types[0], so
     * exactly one entry is required.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("error", "success")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "error")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(
        types[0],
        emptySet(), "success")

    override fun toString(): String = "GeneratedJsonAdapter(ResultWrapper)"

    /**
     * Volatile so that other threads see the cached constructor; threads that race may each repeat
     * the reflective lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResultWrapper<T>>? = null

    override fun fromJson(reader: JsonReader): ResultWrapper<T> {
        var error: List<String>? = null
        var success: T? = null
        // All bits start set. Bit 0 is cleared when error is read and bit 1 when success is read,
        // even if the value read is JSON null.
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
                    // error

                    error = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // success

                    success = nullableTNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // With both keys seen, mask0 is -1 with bits 0 and 1 cleared, which is -4, so no defaults
        // are needed. With only error present, mask0 is -2; bit 1 stays set, so the defaults
        // constructor gives success its default of null.
        if (mask0 == -4) {
            return ResultWrapper<T>(error, success)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ResultWrapper<T>> = this.constructorRef ?:
            (ResultWrapper::class.java.getDeclaredConstructor(List::class.java,
                Any::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ResultWrapper<T>>).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                error,
                success,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResultWrapper<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableListOfStringAdapter.toJson(writer, value_.error)
        writer.name("success")
        nullableTNullableAnyAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}

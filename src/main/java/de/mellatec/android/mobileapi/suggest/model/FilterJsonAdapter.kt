/*
 * Converts Filter to and from JSON objects with Moshi. fromJson reads the three names in any
 * order. It calls the full constructor only when both values and range appeared, and otherwise
 * uses the cached default-argument constructor. id must be present in either case.
 */
package de.mellatec.android.mobileapi.suggest.model

import com.squareup.moshi.internal.Util as AdapterUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

class FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "values", "range")
    /**
     * Non-null String adapter, so a JSON null for id throws in fromJson instead of yielding null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
                    String::class.java), emptySet(), "values")
    /**
     * Looked up on first need and reused; concurrent first calls may each store it, always the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Filter>? = null
    override fun fromJson(reader: JsonReader): Filter {
        var id: String? = null
        var values: List<String>? = null
        var range: List<String>? = null
        // A cleared bit marks a constructor parameter that was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no default, so it clears no bit; an absent id is caught after endObject
                // by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("id", "id",
                        reader)
                1 -> {
                    values = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    range = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2 and 4 gives -1 with 6 masked off, which is -7. If only id arrives, the
        // mask stays -1 and the default-argument constructor sets values and range to null. The
        // bit for id has no effect because id has no default.
        if (mask0 == -7) {
            return Filter(
                    id = id ?: throw AdapterUtil.missingProperty("id", "id", reader),
                    values = values,
                    range = range)
        } else {
            // Missing parameters take their defaults through the synthetic constructor.
            val localConstructor: Constructor<Filter> = this.constructorRef
                    ?: Filter::class.java.getDeclaredConstructor(String::class.java,
                            List::class.java, List::class.java, Int::class.javaPrimitiveType,
                            AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The same missing-id check as the other branch runs before reflection is used.
            return localConstructor.newInstance(
                    id ?: throw AdapterUtil.missingProperty("id", "id", reader),
                    values,
                    range,
                    mask0,
                    null)
        }
    }

    /**
     * Throws on a null value; values and range go to the nullable list adapter unchanged, null
     * included.
     */
    override fun toJson(writer: JsonWriter, value: Filter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("values")
        nullableListOfStringAdapter.toJson(writer, value.values)
        writer.name("range")
        nullableListOfStringAdapter.toJson(writer, value.range)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Filter").append(')')
    }
}

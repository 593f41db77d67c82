/*
 * Converts ProductSuggest to and from JSON objects with Moshi. fromJson passes min_price through a
 * constructor. It then assigns the id, image, name and timestamp properties that come from
 * RichSuggest, using flags so that absent names keep the object's own values. toJson writes all
 * five names in a fixed order. The default-argument constructor is looked up once and cached in
 * constructorRef.
 */
package de.mellatec.android.mobileapi.suggest.model

import com.squareup.moshi.internal.Util as AdapterUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class ProductSuggestJsonAdapter(moshi: Moshi) : JsonAdapter<ProductSuggest>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("min_price", "id", "image", "name", "timestamp")
    private val nullableStringAdapter: JsonAdapter<String?>
    private val longAdapter: JsonAdapter<Long>
    /**
     * Filled on first need, which arises only when min_price is missing; concurrent first calls
     * may each store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductSuggest>? = null
    override fun fromJson(reader: JsonReader): ProductSuggest {
        var min_price: String? = null
        var id: String? = null
        var idSet = false
        var image: String? = null
        var imageSet = false
        var name: String? = null
        var nameSet = false
        var timestamp: Long? = null
        // A cleared bit marks a constructor parameter that was read from JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    min_price = nullableStringAdapter.fromJson(reader)
                    // With min_price as the only constructor parameter, clearing bit 1 from -1
                    // yields -2 directly.
                    mask0 = -2
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // The flag keeps an absent id from overwriting the object's value, while an
                    // explicit null still overwrites it.
                    idSet = true
                }
                2 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    imageSet = true
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                // A JSON null throws; an absent timestamp keeps the constructed object's value.
                4 -> timestamp = longAdapter.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: ProductSuggest
        // -2 means min_price was read. Otherwise the mask stays -1, its set bit makes the
        // default-argument constructor use min_price's default null, and the final null fills the
        // marker parameter.
        if (mask0 == -2) {
            result = ProductSuggest(
                    min_price = min_price)
        } else {
            // Missing parameters take their defaults through the synthetic constructor.
            val localConstructor: Constructor<ProductSuggest> = this.constructorRef
                    ?: ProductSuggest::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType,
                            AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            result = localConstructor.newInstance(min_price, mask0, null)
        }
        if (idSet) {
            result.id = id
        }
        if (imageSet) {
            result.image = image
        }
        if (nameSet) {
            result.name = name
        }
        result.timestamp = timestamp ?: result.timestamp
        return result
    }

    /**
     * Throws on a null value; each name is written, and null values are kept or dropped according
     * to the writer's null-serialisation setting.
     */
    override fun toJson(writer: JsonWriter, value: ProductSuggest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min_price")
        nullableStringAdapter.toJson(writer, value.min_price)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    /**
     * Capacity 36 is exactly the length of GeneratedJsonAdapter(ProductSuggest).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ProductSuggest").append(')')
    }

    init {
        val types: Set<Annotation> = emptySet()
        // This single String adapter serves min_price, id, image and name alike.
        nullableStringAdapter = moshi.adapter(String::class.java, types, "min_price")
        longAdapter = moshi.adapter(Long::class.javaPrimitiveType, types, "timestamp")
    }
}

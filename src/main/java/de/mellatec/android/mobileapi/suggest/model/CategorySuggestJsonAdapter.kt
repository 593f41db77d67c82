/*
 * Converts CategorySuggest objects to and from JSON objects with Moshi. The init block builds one
 * delegate adapter per value type. fromJson reads names in any order and builds the object through
 * either its full constructor or its default-argument constructor. It then assigns id, image, name
 * and timestamp as properties. toJson writes all eight names in a fixed order, and the cached
 * reflective constructor is the only state that changes after creation.
 */
package de.mellatec.android.mobileapi.suggest.model

import com.squareup.moshi.internal.Util as AdapterUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

class CategorySuggestJsonAdapter(moshi: Moshi) : JsonAdapter<CategorySuggest>() {
    /**
     * The position of each name here is the case number selectName returns in fromJson, so
     * reordering these names means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_leaf", "is_node_with_docs",
            "doctype", "filters", "id", "image", "name", "timestamp")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    /**
     * Shared by doctype, id, image and name, even though init looks it up under the doctype name.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableListOfFilterAdapter: JsonAdapter<List<Filter>?>
    private val longAdapter: JsonAdapter<Long>
    /**
     * Looked up only when some constructor parameter is missing, then reused; concurrent first
     * calls may each look it up, and every lookup finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CategorySuggest>? = null
    override fun fromJson(reader: JsonReader): CategorySuggest {
        var isLeaf: Boolean? = null
        var is_node_with_docs: Boolean? = null
        var doctype: String? = null
        var filters: List<Filter>? = null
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
                    isLeaf = nullableBooleanAdapter.fromJson(reader)
                    // Bits 1, 2, 4 and 8 belong to isLeaf, isNodeWithDocs, doctype and filters in
                    // constructor order; reading a value clears its bit even when that value is
                    // JSON null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    is_node_with_docs = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    doctype = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    filters = nullableListOfFilterAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // id, image and name are not constructor parameters; the flag separates an
                    // absent name, which keeps the object's own value, from an explicit null,
                    // which overwrites it.
                    idSet = true
                }
                5 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    imageSet = true
                }
                6 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                // A JSON null for timestamp throws, while an absent timestamp leaves the value the
                // constructed object already has.
                7 -> timestamp = longAdapter.fromJson(reader) ?: throw AdapterUtil.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: CategorySuggest
        // All four bits cleared gives -1 with 15 masked off, which is -16, so every parameter was
        // present. If only is_leaf and doctype arrive, the mask is -6; the still-set bits 2 and 8
        // make the default-argument constructor use the defaults of isNodeWithDocs and filters.
        if (mask0 == -16) {
            result = CategorySuggest(
                    isLeaf = isLeaf,
                    isNodeWithDocs = is_node_with_docs,
                    doctype = doctype,
                    filters = filters)
        } else {
            // Missing parameters take their defaults through the synthetic constructor.
            val localConstructor: Constructor<CategorySuggest> = this.constructorRef
                    ?: CategorySuggest::class.java.getDeclaredConstructor(
                            Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                            String::class.java, List::class.java, Int::class.javaPrimitiveType,
                            AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker parameter of the default-argument constructor.
            result = localConstructor.newInstance(isLeaf, is_node_with_docs, doctype, filters,
                    mask0, null)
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
     * Throws on a null value instead of writing JSON null; every name is written, and whether null
     * values appear in the output depends on the writer's null-serialisation setting.
     */
    override fun toJson(writer: JsonWriter, value: CategorySuggest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_leaf")
        nullableBooleanAdapter.toJson(writer, value.isLeaf)
        writer.name("is_node_with_docs")
        nullableBooleanAdapter.toJson(writer, value.isNodeWithDocs)
        writer.name("doctype")
        nullableStringAdapter.toJson(writer, value.doctype)
        writer.name("filters")
        nullableListOfFilterAdapter.toJson(writer, value.filters)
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
     * Capacity 37 is exactly the length of GeneratedJsonAdapter(CategorySuggest).
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CategorySuggest").append(')')
    }

    init {
        val types: Set<Annotation> = emptySet()
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, types, "isLeaf")
        nullableStringAdapter = moshi.adapter(String::class.java, types, "doctype")
        // MutableList and List share the Java class java.util.List, so this is the same List of
        // Filter type the property declares.
        val type = Types.newParameterizedType(MutableList::class.java, Filter::class.java)
        nullableListOfFilterAdapter = moshi.adapter(type, types, "filters")
        longAdapter = moshi.adapter(Long::class.javaPrimitiveType, types, "timestamp")
    }
}

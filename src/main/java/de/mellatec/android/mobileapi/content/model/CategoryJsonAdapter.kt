/*
 * Converts Category to and from JSON with one typed adapter per property, and imageUrl and type
 * share the nullable string adapter. toJson writes all nine keys in a fixed order. fromJson
 * gathers values into nullable locals, fails on an explicit null for the four required fields, and
 * tracks in a bit mask which optional fields were read. After the object closes, it calls the
 * constructor directly or, when some optional key was absent, calls a cached default-argument
 * constructor found by reflection.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
    /**
     * Position in this list is the index selectName returns and the when cases in fromJson match
     * on it, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aliases", "category_id",
            "description", "image_url", "is_leaf", "parent_id", "relevance", "tags", "type")

    private val nullableMapOfStringAliasAdapter: JsonAdapter<Map<String, Alias>?> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Alias::class.java),
            emptySet(), "aliases")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "categoryId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isLeaf")

    /**
     * Requests the boxed Long type, which matches the nullable parentId property.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "parentId")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "relevance")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * Cached by the first fromJson call that needs defaults.
     */
    @Volatile
    private var constructorRef: Constructor<Category>? = null

    /**
     * Throws on a null Category instead of writing JSON null; callers with nullable values need
     * the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aliases")
        nullableMapOfStringAliasAdapter.toJson(writer, value.aliases)
        writer.name("category_id")
        longAdapter.toJson(writer, value.categoryId)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("is_leaf")
        booleanAdapter.toJson(writer, value.isLeaf)
        writer.name("parent_id")
        nullableLongAdapter.toJson(writer, value.parentId)
        writer.name("relevance")
        floatAdapter.toJson(writer, value.relevance)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value.tags)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Unknown keys are skipped, and a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Category {
        var aliases: Map<String, Alias>? = null
        var categoryId: Long? = null
        var description: String? = null
        var imageUrl: String? = null
        var isLeaf: Boolean? = null
        var parentId: Long? = null
        var relevance: Float? = null
        var tags: List<String>? = null
        var type: String? = null
        // A set bit n means constructor parameter n takes its default; only the optional
        // parameters at positions 0, 3, 5, 7 and 8 ever have their bit cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    aliases = nullableMapOfStringAliasAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Required fields clear no mask bit because they have no default; an explicit
                    // JSON null fails here, while an absent key fails later with missingProperty.
                    categoryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categoryId", "category_id", reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isLeaf = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isLeaf", "is_leaf", reader)
                }
                5 -> {
                    // A JSON null is accepted here and still clears bit 5, so it gives the same
                    // result as the default null.
                    parentId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    relevance = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("relevance", "relevance", reader)
                }
                7 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 3, 5, 7 and 8 removes 0x1A9 from -1, giving 0xfffffe56, so this holds
        // only when every optional key appeared; JSON that lacks only tags leaves bit 7 set and
        // takes the reflective path.
        if (mask0 == 0xfffffe56.toInt()) {
            return Category(
                aliases = aliases,
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id",
                        reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                imageUrl = imageUrl,
                isLeaf = isLeaf ?: throw Util.missingProperty("isLeaf", "is_leaf", reader),
                parentId = parentId,
                relevance = relevance ?: throw Util.missingProperty("relevance", "relevance",
                        reader),
                tags = tags,
                type = type
            )
        } else {
            // Parameter types must match the synthetic constructor exactly: primitive long,
            // boolean and float for the required fields, boxed Long for parentId, then the Int
            // mask and the marker class.
            val localConstructor: Constructor<Category> = this.constructorRef
                    ?: Category::class.java.getDeclaredConstructor(Map::class.java,
                    Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Long::class.javaObjectType,
                    Float::class.javaPrimitiveType, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required fields are checked again here because the default-argument path does not
            // supply them.
            return localConstructor.newInstance(
                aliases,
                categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                imageUrl,
                isLeaf ?: throw Util.missingProperty("isLeaf", "is_leaf", reader),
                parentId,
                relevance ?: throw Util.missingProperty("relevance", "relevance", reader),
                tags,
                type,
                mask0,
                 /*DefaultConstructorMarker*/null)
        }
    }

    /**
     * Capacity 30 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }
}

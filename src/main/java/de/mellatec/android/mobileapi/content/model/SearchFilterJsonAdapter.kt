/*
 * Converts SearchFilter to and from a JSON object with Moshi's streaming reader and writer. One
 * child adapter per property type is taken from the Moshi instance at construction and reused on
 * every call. fromJson gathers keys in any order into local nullable variables, skips unknown
 * keys, then builds the object and fails on a required key that was missing or null. toJson writes
 * all eleven keys back in one fixed order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchFilter>() {
    /**
     * The position of each name is the index selectName returns in fromJson, so reordering this
     * list means renumbering the when branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "display_position", "display_sorting", "name", "display_tooltip", "higher_is_better",
        "selected", "display_group", "values", "min_max", "display_type")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val floatAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "displayPosition")

    /**
     * Same String lookup as stringAdapter; the nullable type only lets fromJson keep a null result
     * here instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "displayTooltip")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "selected")

    /**
     * The parameterized Map<String, SearchFilterValue> type makes the JSON object under "values"
     * decode into a map whose values are read as SearchFilterValue.
     */
    private val nullableMapOfStringSearchFilterValueAdapter:
            JsonAdapter<Map<String, SearchFilterValue>?> = moshi.adapter<Map<String,
             SearchFilterValue>?>(Types.newParameterizedType(Map::class.java,
            String::class.java, SearchFilterValue::class.java), emptySet(), "values")

    /**
     * Uses the boxed Float class because list elements are objects; for example "min_max": [0.5,
     * 10] becomes listOf(0.5f, 10f).
     */
    private val nullableListOfFloatAdapter: JsonAdapter<List<Float>?> = moshi.adapter<
            List<Float>?>(Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
            emptySet(), "minMaxValues")

    /**
     * Capacity 34 is the exact length of "GeneratedJsonAdapter(SearchFilter)": 21 characters of
     * prefix with its parenthesis, 12 for the name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SearchFilter").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchFilter {
        reader.beginObject()
        var id: String? = null
        var displayPosition: Float? = null
        var displaySorting: String? = null
        var name: String? = null
        var displayTooltip: String? = null
        var higherIsBetter: String? = null
        var selected: Boolean? = null
        var displayGroup: String? = null
        var values: Map<String, SearchFilterValue>? = null
        var minMaxValues: List<Float>? = null
        var displayType: String? = null
        while (reader.hasNext()) {
            // Each key is matched against options; a repeated key overwrites the earlier value,
            // since its branch just reassigns the local.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1 and is dropped together with its value, so extra
                    // fields in the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required key whose value comes back null fails at once with unexpectedNull,
                // naming both the Kotlin property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> displayPosition = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayPosition", "display_position", reader)
                2 -> displaySorting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displaySorting", "display_sorting", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // Optional keys keep whatever their adapter returns, null included, and need no
                // check after the loop.
                4 -> displayTooltip = nullableStringAdapter.fromJson(reader)
                5 -> higherIsBetter = nullableStringAdapter.fromJson(reader)
                6 -> selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected", "selected", reader)
                7 -> displayGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayGroup", "display_group", reader)
                8 -> values = nullableMapOfStringSearchFilterValueAdapter.fromJson(reader)
                9 -> minMaxValues = nullableListOfFloatAdapter.fromJson(reader)
                10 -> displayType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType", "display_type", reader)
            }
        }
        reader.endObject()
        // A required local still null here means its key never appeared, which raises
        // missingProperty; an object lacking only "display_type" still fails.
        return SearchFilter(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            displayPosition = displayPosition ?: throw Util.missingProperty("displayPosition", "display_position", reader),
            displaySorting = displaySorting ?: throw Util.missingProperty("displaySorting", "display_sorting", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            displayTooltip = displayTooltip,
            higherIsBetter = higherIsBetter,
            selected = selected ?: throw Util.missingProperty("selected", "selected", reader),
            displayGroup = displayGroup ?: throw Util.missingProperty("displayGroup", "display_group", reader),
            values = values,
            minMaxValues = minMaxValues,
            displayType = displayType ?: throw Util.missingProperty("displayType", "display_type", reader)
        )
    }

    /**
     * Rejects a null value instead of writing JSON null; callers needing nulls must use this
     * adapter's nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: SearchFilter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names are written literally and must match the options names for a written object to
        // read back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("display_position")
        floatAdapter.toJson(writer, value.displayPosition)
        writer.name("display_sorting")
        stringAdapter.toJson(writer, value.displaySorting)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("display_tooltip")
        nullableStringAdapter.toJson(writer, value.displayTooltip)
        writer.name("higher_is_better")
        nullableStringAdapter.toJson(writer, value.higherIsBetter)
        writer.name("selected")
        booleanAdapter.toJson(writer, value.selected)
        writer.name("display_group")
        stringAdapter.toJson(writer, value.displayGroup)
        writer.name("values")
        nullableMapOfStringSearchFilterValueAdapter.toJson(writer, value.values)
        writer.name("min_max")
        nullableListOfFloatAdapter.toJson(writer, value.minMaxValues)
        writer.name("display_type")
        stringAdapter.toJson(writer, value.displayType)
        writer.endObject()
    }
}

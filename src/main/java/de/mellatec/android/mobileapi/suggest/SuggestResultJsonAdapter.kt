/*
 * Converts SuggestResult to and from a JSON object by hand with Moshi. Reading walks the object's
 * keys once, matches each against a fixed option table by index, and hands the value to a list
 * adapter built from the Moshi instance at construction. Writing emits the same five keys in a
 * fixed order. Both categories and categories_filtered share one CategorySuggest list adapter
 * because their element type is the same.
 */
package de.mellatec.android.mobileapi.suggest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import de.mellatec.android.mobileapi.suggest.model.BaseProductSuggest
import de.mellatec.android.mobileapi.suggest.model.CategorySuggest
import de.mellatec.android.mobileapi.suggest.model.ProductSuggest
import de.mellatec.android.mobileapi.suggest.model.SearchSuggest

/**
 * JSON adapter for SuggestResult
 */
class SuggestResultJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestResult>() {
    /**
     * Order matters: selectName returns the position in this table, and the branches 0 to 4 in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "categories", "categories_filtered",
            "baseproducts", "products",
            "searches"
    )

    /**
     * Built once per adapter instance and reused by both category branches in fromJson and toJson.
     */
    private val nullableListOfCategorySuggestAdapter =
            moshi.adapter<List<CategorySuggest>?>(
                    Types.newParameterizedType(List::class.java, CategorySuggest::class.java),
                    emptySet(), "categories")
    private val nullableListOfBaseProductSuggestAdapter =
            moshi.adapter<List<BaseProductSuggest>?>(
                    Types.newParameterizedType(List::class.java, BaseProductSuggest::class.java),
                    emptySet(), "baseProducts")
    private val nullableListOfProductSuggestAdapter =
            moshi.adapter<List<ProductSuggest>?>(
                    Types.newParameterizedType(List::class.java, ProductSuggest::class.java),
                    emptySet(), "products")
    private val nullableListOfSearchSuggestAdapter =
            moshi.adapter<List<SearchSuggest>?>(
                    Types.newParameterizedType(List::class.java, SearchSuggest::class.java),
                    emptySet(), "searches")

    /**
     * Capacity 35 is the exact length of GeneratedJsonAdapter(SuggestResult): 21 + 13 + 1
     * characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SuggestResult").append(')')
    }

    /**
     * Each key seen overwrites its local, so a repeated key keeps its last value and an absent key
     * leaves null.
     */
    override fun fromJson(reader: JsonReader): SuggestResult {
        var categoriesResult : List<CategorySuggest>? = null
        var categoriesFilteredResult : List<CategorySuggest>? = null
        var baseProductsResult : List<BaseProductSuggest>? = null
        var productsResult : List<ProductSuggest>? = null
        var searchesResult : List<SearchSuggest>? = null


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> categoriesResult = nullableListOfCategorySuggestAdapter.fromJson(reader)
                1 -> categoriesFilteredResult = nullableListOfCategorySuggestAdapter.fromJson(reader)
                2 -> baseProductsResult = nullableListOfBaseProductSuggestAdapter.fromJson(reader)
                3 -> productsResult = nullableListOfProductSuggestAdapter.fromJson(reader)
                4 -> searchesResult = nullableListOfSearchSuggestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, or the next selectName would land on the
                    // unread value instead of a name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which is the only point where hasNext turned false.
        reader.endObject()
        // Built with named arguments, so all five fields come from the locals, nulls included.
        return SuggestResult(
                categories=categoriesResult,
                categoriesFiltered=categoriesFilteredResult,
                baseProducts=baseProductsResult,
                products=productsResult,
                searches=searchesResult
        )
    }

    /**
     * Rejects a null root value; callers that need null support wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SuggestResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five names are written every time, and a null list is passed to its adapter as is.
        writer.beginObject()
        writer.name("categories")
        nullableListOfCategorySuggestAdapter.toJson(writer, value_.categories)
        writer.name("categories_filtered")
        nullableListOfCategorySuggestAdapter.toJson(writer, value_.categoriesFiltered)
        writer.name("baseproducts")
        nullableListOfBaseProductSuggestAdapter.toJson(writer, value_.baseProducts)
        writer.name("products")
        nullableListOfProductSuggestAdapter.toJson(writer, value_.products)
        writer.name("searches")
        nullableListOfSearchSuggestAdapter.toJson(writer, value_.searches)
        writer.endObject()
    }
}

/*
 * Fetches search suggestions from the MobileApi suggest endpoint on a background dispatcher and
 * converts them into app model objects. suggest sends the query and the per-kind counts, and
 * mapResult then turns the SuggestResult into a SuggestContent by running each list through its
 * own mapper. Categories and filtered categories become ItemData, base products and products
 * become SuggestItem tagged with a type string, and searches become SearchRecord. Every failure,
 * whether an unsuccessful response or a thrown exception, comes back as Result.Error instead of
 * propagating.
 */
package app.repository

import app.data.Result
import logging.Logger
import app.model.ItemData
import app.model.ProductProperties
import app.model.RecordBase
import app.model.SearchRecord
import app.model.SuggestContent
import app.model.SuggestItem
import de.mellatec.android.mobileapi.MobileApi
import de.mellatec.android.mobileapi.suggest.SuggestArgs
import de.mellatec.android.mobileapi.suggest.SuggestResult
import de.mellatec.android.mobileapi.suggest.model.BaseProductSuggest
import de.mellatec.android.mobileapi.suggest.model.CategorySuggest
import de.mellatec.android.mobileapi.suggest.model.Filter
import de.mellatec.android.mobileapi.suggest.model.ProductSuggest
import de.mellatec.android.mobileapi.suggest.model.SearchSuggest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

/**
 * Repository for searching
 */
class SuggestRepository(
    private val service: MobileApi,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Copies each Filter's id, values and range into a ProductProperties in input order. A null
     * list stays null rather than becoming empty, and an empty list maps to an empty one.
     */
    private fun mapFilters(filters: List<Filter>?): List<ProductProperties>? {
        filters ?: return null

        return ArrayList<ProductProperties>(filters.size).apply {
            filters.forEach { filter ->
                add(ProductProperties(filter.id, filter.values, filter.range))
            }
        }
    }

    /**
     * Base products and products both become SuggestItem and are told apart only by the type
     * string set here: "baseproduct" here versus "product" in mapProducts.
     */
    private fun mapBaseProducts(baseProducts: List<BaseProductSuggest>?): List<SuggestItem>? {
        baseProducts ?: return null
        return ArrayList<SuggestItem>(baseProducts.size).apply {
            baseProducts.forEach { baseProduct ->
                add(
                    SuggestItem(baseProduct.min_price).apply {
                        type = "baseproduct"
                        name = baseProduct.name
                        timestamp = baseProduct.timestamp
                        // A null id maps to 0L, so all items without an id share that value.
                        id = baseProduct.id?.toLong() ?: 0L
                        image = baseProduct.image
                    }
                )
            }
        }
    }

    /**
     * Each category's filters go through mapFilters, so a category whose filters are null gets
     * null ProductProperties in its ItemData.
     */
    private fun mapCategories(categories: List<CategorySuggest>?): List<ItemData>? {
        categories ?: return null

        return ArrayList<ItemData>(categories.size).apply {
            categories.forEach { category ->
                add(
                    ItemData(
                        category.isLeaf,
                        category.isNodeWithDocs,
                        category.doctype,
                        mapFilters(category.filters)
                    ).apply {
                        name = category.name
                        timestamp = category.timestamp
                        id = category.id?.toLong() ?: 0L
                        image = category.image
                    }
                )
            }
        }
    }

    private fun mapProducts(products: List<ProductSuggest>?): List<SuggestItem>? {
        products ?: return null
        return ArrayList<SuggestItem>(products.size).apply {
            products.forEach { product ->
                add(
                    SuggestItem(product.min_price).apply {
                        type = "product"
                        name = product.name
                        timestamp = product.timestamp
                        id = product.id?.toLong() ?: 0L
                        image = product.image
                    }
                )
            }
        }
    }

    private fun mapSearches(searches: List<SearchSuggest>?): List<RecordBase>? {
        searches ?: return null
        return ArrayList<RecordBase>(searches.size).apply {
            searches.forEach { search ->
                add(
                    SearchRecord().apply {
                        name = search.name
                        // A SearchRecord keeps no timestamp (it is no TimedRecord), so only the name is taken.
                    }
                )
            }
        }
    }

    /**
     * A null result, for example a successful response with no body, yields SuggestContent() with
     * its defaults. Otherwise each list is mapped on its own, and a null list stays null in the
     * content.
     */
    fun mapResult(result: SuggestResult?): SuggestContent {
        result ?: return SuggestContent()
        return SuggestContent(
            mapCategories(result.categories),
            mapCategories(result.categoriesFiltered),
            mapBaseProducts(result.baseProducts),
            mapProducts(result.products),
            mapSearches(result.searches)
        )
    }

    /**
     * Fetches remote items from network. First argument can be null.
     */
    suspend fun suggest(
        query: String?,
        categoriesCount: Int,
        baseProductsCount: Int,
        productsCount: Int,
        searchesCount: Int,
        filtersCount: Int,
    ): Result<SuggestContent> =
        withContext(defaultDispatcher) {
            // Both outcomes end up as a Result: a non-2xx response becomes an Error here, and any
            // Throwable is caught below. Callers therefore get no exception from this method.
            try {

                service.suggest(
                    SuggestArgs(
                        query.orEmpty(), // the API takes no null query; a null one is sent empty
                        categoriesCount,
                        baseProductsCount,
                        productsCount,
                        searchesCount,
                        filtersCount
                    )
                ).run {
                    // isSuccessful is true for HTTP codes 200 to 299. Any other response has its
                    // status message wrapped in an IOException.
                    if (isSuccessful) Result.Success(mapResult(body()))
                    else Result.Error(IOException(message()))
                }
            } catch (e: HttpException) {
                // HttpException is caught on its own only so that its status code can be logged.
                // The result is the same Result.Error as in the generic branch.
                Logger.d(e, "Error: ${e.code()}")
                Result.Error(e)
            } catch (e: Throwable) {
                Logger.d(e, "Error: ${e.message}")
                Result.Error(e)
            }
        }

}

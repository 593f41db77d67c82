/*
 * Describes, as a Retrofit interface, one remote mobile API, where each suspend method performs
 * one HTTP call and hands back the raw Retrofit Response. Catalogue reads for categories, deals,
 * search, products, offers, shops and reviews are plain GETs under /mobile/, and their inputs
 * travel as query parameters. suggest, the community account and watch list calls, and the user
 * and price alert calls are all POSTs to the single path /mobile, so the JsonRPC2 method name, not
 * the URL, selects the operation. Community results come inside ResultWrapper, while the user and
 * pricealert calls return their result types directly, and the companion's baseUrl supplies the
 * host that these root-relative paths resolve against.
 */
package de.mellatec.android.mobileapi

import com.segment.jsonrpc.JsonRPC2

import de.mellatec.android.mobileapi.community.CreateEmptyListWatchListEntryArgs
import de.mellatec.android.mobileapi.community.CreateWatchListEntryArgs
import de.mellatec.android.mobileapi.community.GetPriceAlertArgs
import de.mellatec.android.mobileapi.community.GetProfileArgs
import de.mellatec.android.mobileapi.community.GetProfileResult
import de.mellatec.android.mobileapi.community.GetWatchListEntriesArgs
import de.mellatec.android.mobileapi.community.GetWatchListEntryArgs
import de.mellatec.android.mobileapi.community.LoginArgs
import de.mellatec.android.mobileapi.community.LoginResult
import de.mellatec.android.mobileapi.community.LogoutArgs
import de.mellatec.android.mobileapi.community.RemovePriceAlertsArgs
import de.mellatec.android.mobileapi.community.RemoveWatchListArgs
import de.mellatec.android.mobileapi.community.RemoveWatchListEntriesArgs
import de.mellatec.android.mobileapi.community.ResultWrapper
import de.mellatec.android.mobileapi.community.UpdateWatchListEntriesListNameArgs
import de.mellatec.android.mobileapi.community.UpdateWatchListNameArgs
import de.mellatec.android.mobileapi.community.model.PriceAlert
import de.mellatec.android.mobileapi.community.model.UserListEntry
import de.mellatec.android.mobileapi.content.model.BaseProduct
import de.mellatec.android.mobileapi.content.model.Category
import de.mellatec.android.mobileapi.content.model.CategoryTopItemsResult
import de.mellatec.android.mobileapi.content.model.Offer
import de.mellatec.android.mobileapi.content.model.Product
import de.mellatec.android.mobileapi.content.model.ProductOfferResult
import de.mellatec.android.mobileapi.content.model.SearchResult
import de.mellatec.android.mobileapi.content.model.Shop
import de.mellatec.android.mobileapi.content.model.ShopReview
import de.mellatec.android.mobileapi.content.model.TestReport
import de.mellatec.android.mobileapi.content.model.TopDeals
import de.mellatec.android.mobileapi.content.model.UserReview
import de.mellatec.android.mobileapi.pricealert.CreateDeviceTokenArgs
import de.mellatec.android.mobileapi.pricealert.CreateDeviceTokenResult
import de.mellatec.android.mobileapi.pricealert.CreateUpdatePriceAlertArgs
import de.mellatec.android.mobileapi.pricealert.CreateUpdatePriceAlertResult
import de.mellatec.android.mobileapi.pricealert.CreateUpdatePriceAlertsArgs
import de.mellatec.android.mobileapi.pricealert.CreateUpdatePriceAlertsResult
import de.mellatec.android.mobileapi.pricealert.DeleteAllArgs
import de.mellatec.android.mobileapi.pricealert.DeleteAllPriceAlertsResult
import de.mellatec.android.mobileapi.pricealert.DeleteArgs
import de.mellatec.android.mobileapi.pricealert.DeleteManyArgs
import de.mellatec.android.mobileapi.pricealert.DeleteManyResult
import de.mellatec.android.mobileapi.pricealert.DeleteResult
import de.mellatec.android.mobileapi.pricealert.GetPriceAlertResult
import de.mellatec.android.mobileapi.pricealert.GetPriceAlertsArgs
import de.mellatec.android.mobileapi.pricealert.UpdatePushTokenArgs
import de.mellatec.android.mobileapi.pricealert.UpdatePushTokenResult
import de.mellatec.android.mobileapi.suggest.SuggestArgs
import de.mellatec.android.mobileapi.suggest.SuggestResult

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Each method returns Response<T>, so an HTTP error status does not throw: callers check
 * isSuccessful and read body(), which is null on failure, while network or conversion failures
 * still surface as exceptions from the suspended call. Kotlin fills in default argument values
 * before Retrofit sees the call, and Retrofit leaves any query parameter whose value is null out
 * of the URL entirely.
 */
interface MobileApi {

    @GET("/mobile/get_root_categories")
    suspend fun getRootCategories(): Response<List<Category>>

    @GET("/mobile/get_top_categories")
    suspend fun getTopCategories(): Response<List<Category>>

    /**
     * encoded = true makes Retrofit insert the value without percent-encoding it; for a Long this
     * changes nothing, but the same flag on String parameters further down means those strings
     * reach the URL exactly as the caller wrote them.
     */
    @GET("/mobile/get_category")
    suspend fun getCategory(
        @Query("id", encoded = true) id: Long
    ): Response<List<Category>>

    @GET("/mobile/get_sub_categories")
    suspend fun getSubCategories(
        @Query("id", encoded = true) id: Long
    ): Response<List<Category>>

    @GET("/mobile/get_top_deals2")
    suspend fun getTopDeals(): Response<TopDeals>

    /**
     * Every parameter defaults to null or an empty map, so getAllDeals() sends only the path.
     * Parameters are appended in declaration order, with the queryMap entries unencoded between
     * cat and filter_flags, and a map key that repeats a named parameter is sent a second time
     * rather than replacing it; e.g. getAllDeals(pageNo = 2, cat = 7) requests
     * get_all_deals?page_no=2&cat=7.
     */
    @GET("/mobile/get_all_deals")
    suspend fun getAllDeals(
        @Query("page_size") pageSize: Int? = null,
        @Query("page_no") pageNo: Int? = null,
        @Query("sort", encoded = true) sort: String? = null,
        @Query("cat", encoded = true) cat: Long? = null,
        @QueryMap(encoded = true) queryMap: Map<String, String> = emptyMap(),
        @Query("filter_flags") filterFlags: String? = null
    ): Response<SearchResult>

    /**
     * Takes the same parameters as getAllDeals plus query, which, unlike sort and cat, Retrofit
     * percent-encodes, so free text can be passed as typed: a query of a&b is sent as query=a%26b
     * and does not split into a second parameter.
     */
    @GET("/mobile/search")
    suspend fun search(
        @Query("query") query: String? = null,
        @Query("page_size") pageSize: Int? = null,
        @Query("page_no") pageNo: Int? = null,
        @Query("sort", encoded = true) sort: String? = null,
        @Query("cat", encoded = true) cat: Long? = null,
        @QueryMap(encoded = true) queryMap: Map<String, String> = emptyMap(),
        @Query("filter_flags") filterFlags: String? = null
    ): Response<SearchResult>

    @JsonRPC2("suggest")
    @POST("/mobile")
    suspend fun suggest(
        @Body args: SuggestArgs
    ): Response<SuggestResult>

    /**
     * Unlike the search calls, the include flags default to 0, not null, so they are always sent
     * unless the caller passes null. getProduct("42", productOffers = 1) therefore sends id=42,
     * product_offers=1 and every other flag as 0, while the sorting and offer_conditions
     * parameters, defaulting to null, are left out.
     */
    @GET("/mobile/get_product")
    suspend fun getProduct(
        @Query("id", encoded = true) id: String,
        @Query("product_offers") productOffers: Int? = 0,
        @Query("product_offers_per_product") productOffersPerProduct: Int? = 0,
        @Query("product_offers_sorting") productOffersSorting: String? = null,
        @Query("product_offers_group_by_shop") productOffersGroupByShop: Int? = 0,
        @Query("offer_conditions") offerConditions: String? = null,
        @Query("product_media") productMedia: Int? = 0,
        @Query("product_properties") productProperties: Int? = 0,
        @Query("product_variants") productVariants: Int? = 0,
        @Query("product_testreports") productTestreports: Int? = 0,
        @Query("product_userreviews") productUserreviews: Int? = 0,
        @Query("product_pricehistory") productPricehistory: Int? = 0,
        @Query("product_related") productRelated: Int? = 0
    ): Response<List<Product>>

    /**
     * Here the shop grouping flag defaults to null, not 0 as in getProduct, so it is sent only
     * when given; id is a String inserted without percent-encoding.
     */
    @GET("/mobile/get_product_offers")
    suspend fun getProductOffers(
        @Query("id", encoded = true) id: String,
        @Query("page_size") pageSize: Int? = null,
        @Query("page_no") pageNo: Int? = null,
        @Query("product_offers_sorting") productOffersSorting: String? = null,
        @Query("product_offers_group_by_shop") productOffersGroupByShop: Int? = null,
        @Query("offer_conditions") offerConditions: String? = null,
        @QueryMap(encoded = true) queryMap: Map<String, String> = emptyMap()
    ): Response<ProductOfferResult>

    /**
     * The Kotlin parameter ids fills the id query key. As in getProduct, the include flags default
     * to 0 and are sent, and any queryMap entries follow product_pricehistory unencoded.
     */
    @GET("/mobile/get_baseproduct")
    suspend fun getBaseProduct(
        @Query("id", encoded = true) ids: String,
        @Query("product_offers") productOffers: Int? = 0,
        @Query("product_offers_sorting") productOffersSorting: String? = null,
        @Query("product_offers_group_by_shop") productOffersGroupByShop: Int? = 0,
        @Query("offer_conditions") offerConditions: String? = null,
        @Query("product_images") productImages: Int? = 0,
        @Query("product_properties") productProperties: Int? = 0,
        @Query("product_differentiators") productDifferentiators: Int? = 0,
        @Query("products") products: Int? = 0,
        @Query("product_reviews") productReviews: Int? = 0,
        @Query("product_userreviews") productUserreviews: Int? = 0,
        @Query("product_pricehistory") productPricehistory: Int? = 0,
        @QueryMap(encoded = true) queryMap: Map<String, String> = emptyMap()
    ): Response<List<BaseProduct>>

    @GET("/mobile/get_top_baseproducts")
    suspend fun getTopBaseProducts(): Response<List<BaseProduct>>

    /**
     * The query key here is ids, not id; source and sort go out unencoded, and rating_filter and
     * the paging values are omitted while null.
     */
    @GET("/mobile/get_product_userreviews")
    suspend fun getProductUserReviews(
        @Query("ids", encoded = true) ids: String,
        @Query("source", encoded = true) source: String? = null,
        @Query("rating_filter") ratingFilter: Int? = null,
        @Query("page_size") pageSize: Int? = null,
        @Query("page_no") pageNo: Int? = null,
        @Query("sort", encoded = true) sort: String? = null
    ): Response<List<UserReview>>

    @GET("/mobile/get_product_testreports")
    suspend fun getProductTestReports(
        @Query("ids", encoded = true) ids: String,
        @Query("page_size") pageSize: Int? = null,
        @Query("page_no") pageNo: Int? = null,
        @Query("sort", encoded = true) sort: String? = null
    ): Response<List<TestReport>>

    @GET("/mobile/get_top_items")
    suspend fun getTopItems(
        @Query("category_id", encoded = true) categoryId: Long
    ): Response<CategoryTopItemsResult>

    /**
     * getOffer and getOffers call the same endpoint and differ only in the Kotlin type of id;
     * offer_properties defaults to 0 and is therefore sent unless null is passed.
     */
    @GET("/mobile/get_offer")
    suspend fun getOffer(
        @Query("id", encoded = true) id: Long,
        @Query("offer_properties") offerProperties: Int? = 0
    ): Response<List<Offer>>

    /**
     * The String id is inserted without percent-encoding, so any reserved characters in it reach
     * the URL unchanged.
     */
    @GET("/mobile/get_offer")
    suspend fun getOffers(
        @Query("id", encoded = true) id: String,
        @Query("offer_properties") offerProperties: Int? = 0
    ): Response<List<Offer>>

    @GET("/mobile/get_shop")
    suspend fun getShop(
        @Query("id", encoded = true) id: String
    ): Response<List<Shop>>

    /**
     * count is omitted from the request when left null.
     */
    @GET("/mobile/get_shop_userreviews")
    suspend fun getShopReviews(
        @Query("id", encoded = true) id: Long,
        @Query("count") count: Int? = null
    ): Response<List<ShopReview>>

    /**
     * platform comes first and has a default while isOptin has none, so callers must name isOptin
     * to skip platform: trackFirstStartOptIn(isOptin = 1) sends platform=android&is_optin=1,
     * whereas a single positional Int would bind to the String platform and not compile.
     */
    @GET("/mobile/track_firststart_optin")
    suspend fun trackFirstStartOptIn(
        @Query("platform") platform: String = "android",
        @Query("is_optin") isOptin: Int
    ): Response<Boolean>

    // Community API

    @JsonRPC2("community.login")
    @POST("/mobile")
    suspend fun login(
        @Body args: LoginArgs
    ): Response<ResultWrapper<LoginResult>>

    /**
     * Like the other community calls, the result has two layers to check: the HTTP status on
     * Response, then the ResultWrapper found in its body.
     */
    @JsonRPC2("community.logout")
    @POST("/mobile")
    suspend fun logout(
        @Body args: LogoutArgs
    ): Response<ResultWrapper<Boolean>>

    @JsonRPC2("community.get_profile")
    @POST("/mobile")
    suspend fun getProfile(
        @Body args: GetProfileArgs
    ): Response<ResultWrapper<GetProfileResult>>

    /**
     * Reads one alert through the community namespace; the pricealert.get call further down
     * reaches alerts under a different JSON-RPC method name with its own argument and result
     * types.
     */
    @JsonRPC2("community.get_pricealert")
    @POST("/mobile")
    suspend fun getPriceAlertAuthenticated(
        @Body args: GetPriceAlertArgs
    ): Response<ResultWrapper<PriceAlert>>

    /**
     * The argument type carries its full package because the imported simple name
     * CreateUpdatePriceAlertArgs refers to the pricealert class used by createOrUpdatePriceAlert
     * below.
     */
    @JsonRPC2("community.create_pricealert")
    @POST("/mobile")
    suspend fun createOrUpdatePriceAlertAuthenticated(
        @Body args: de.mellatec.android.mobileapi.community.CreateUpdatePriceAlertArgs
    ): Response<ResultWrapper<PriceAlert>>

    /**
     * Fully qualified for the same reason: the imported GetPriceAlertsArgs is the pricealert type
     * taken by getPriceAlerts.
     */
    @JsonRPC2("community.get_all_pricealerts")
    @POST("/mobile")
    suspend fun getPriceAlertsAuthenticated(
        @Body args: de.mellatec.android.mobileapi.community.GetPriceAlertsArgs
    ): Response<ResultWrapper<List<PriceAlert>>>

    @JsonRPC2("community.remove_pricealerts")
    @POST("/mobile")
    suspend fun removePriceAlertsAuthenticated(
        @Body args: RemovePriceAlertsArgs
    ): Response<ResultWrapper<Boolean>>

    /**
     * Renaming returns the affected entries as a List<UserListEntry> inside ResultWrapper, not a
     * Boolean as the remove calls do.
     */
    @JsonRPC2("community.update_watchlist_user_list_name")
    @POST("/mobile")
    suspend fun updateWatchListName(
        @Body args: UpdateWatchListNameArgs
    ): Response<ResultWrapper<List<UserListEntry>>>

    @JsonRPC2("community.create_watchlist_entry")
    @POST("/mobile")
    suspend fun createWatchlistEntry(
        @Body args: CreateWatchListEntryArgs
    ): Response<ResultWrapper<Long>>

    @JsonRPC2("community.remove_watchlist")
    @POST("/mobile")
    suspend fun removeWatchlist(
        @Body args: RemoveWatchListArgs
    ): Response<ResultWrapper<Boolean>>

    @JsonRPC2("community.get_watchlist_entry")
    @POST("/mobile")
    suspend fun getWatchlistEntry(
        @Body args: GetWatchListEntryArgs
    ): Response<ResultWrapper<UserListEntry>>

    @JsonRPC2("community.get_watchlist_entries")
    @POST("/mobile")
    suspend fun getWatchlistEntries(
        @Body args: GetWatchListEntriesArgs
    ): Response<ResultWrapper<List<UserListEntry>>>

    @JsonRPC2("community.remove_watchlist_entries")
    @POST("/mobile")
    suspend fun removeWatchlistEntries(
        @Body args: RemoveWatchListEntriesArgs
    ): Response<ResultWrapper<Boolean>>

    @JsonRPC2("community.update_watchlist_entries_user_list_name")
    @POST("/mobile")
    suspend fun updateWatchListEntriesListName(
        @Body args: UpdateWatchListEntriesListNameArgs
    ): Response<ResultWrapper<List<UserListEntry>>>

    /**
     * Like createWatchlistEntry, this returns a Long inside ResultWrapper.
     */
    @JsonRPC2("community.create_empty_list_watchlist_entry")
    @POST("/mobile")
    suspend fun createEmptyListWatchlistEntry(
        @Body args: CreateEmptyListWatchListEntryArgs
    ): Response<ResultWrapper<Long>>

    // Price Alerts API

    @JsonRPC2("user.createwithdevice")
    @POST("/mobile")
    suspend fun createDeviceToken(
        @Body args: CreateDeviceTokenArgs
    ): Response<CreateDeviceTokenResult>

    /**
     * From here on the user and pricealert methods return their result types with no
     * ResultWrapper, and take the argument types imported from the pricealert package.
     */
    @JsonRPC2("user.updatepushtoken")
    @POST("/mobile")
    suspend fun updatePushToken(
        @Body args: UpdatePushTokenArgs
    ): Response<UpdatePushTokenResult>

    @JsonRPC2("pricealert.get")
    @POST("/mobile")
    suspend fun getPriceAlerts(
        @Body args: GetPriceAlertsArgs
    ): Response<List<GetPriceAlertResult>>

    @JsonRPC2("pricealert.create")
    @POST("/mobile")
    suspend fun createOrUpdatePriceAlert(
        @Body args: CreateUpdatePriceAlertArgs
    ): Response<CreateUpdatePriceAlertResult>

    /**
     * createmany takes the plural argument and result types, and deletemany and deleteall below
     * likewise use separate types from the single-alert delete.
     */
    @JsonRPC2("pricealert.createmany")
    @POST("/mobile")
    suspend fun createOrUpdatePriceAlerts(
        @Body args: CreateUpdatePriceAlertsArgs
    ): Response<CreateUpdatePriceAlertsResult>

    @JsonRPC2("pricealert.deletemany")
    @POST("/mobile")
    suspend fun deleteManyPriceAlerts(
        @Body args: DeleteManyArgs
    ): Response<DeleteManyResult>

    @JsonRPC2("pricealert.deleteall")
    @POST("/mobile")
    suspend fun deleteAllPriceAlerts(
        @Body args: DeleteAllArgs
    ): Response<DeleteAllPriceAlertsResult>

    @JsonRPC2("pricealert.delete")
    @POST("/mobile")
    suspend fun deletePriceAlert(
        @Body args: DeleteArgs
    ): Response<DeleteResult>

    /**
     * The baseUrl initializer runs once, when the companion is first initialized on first access
     * to a non-const member; the mobileapi.baseUrl property must be set before that, and later
     * changes to the property are not read again.
     */
    companion object {

        // These are compile-time constants, inlined at each use, so reading them does not
        // initialize the companion; within this interface only ENDPOINT_PRODUCTION is referenced,
        // as the fallback for baseUrl.
        const val ENDPOINT_PRODUCTION = "https://mobileapi.prices.example"
        const val ENDPOINT_STAGING = "https://mobileapi.staging.prices.example"

        // This is mutable and global, and it starts at the production endpoint. Every path in this
        // interface begins with "/", so Retrofit resolves it against the host root and any path
        // segment added to this URL is dropped. The system property mobileapi.baseUrl overrides
        // the default, e.g. to reach a local stand-in.
        var baseUrl: String = System.getProperty("mobileapi.baseUrl", ENDPOINT_PRODUCTION)
    }
}

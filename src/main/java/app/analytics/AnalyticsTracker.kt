/*
 * Turns app actions into named analytics events, each carrying a Bundle of string parameters, and
 * hands them to FirebaseManager. Each public override checks its inputs, builds a Bundle (often
 * through the private *Params helpers, which put "N/A" in any field they cannot fill) and ends in
 * sendEvent. Some events read extra data first: the noted entity and price alert for an object id,
 * or the stored product, offer or base product behind a noted entity for its brand. sendEvent
 * always runs the debug call, the FirebaseManager hand-off and the log line in that order, and
 * skips none of them when params is null.
 */
package app.analytics

import android.content.ContentValues
import android.os.Bundle
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.Category
import de.mellatec.android.cachedata.model.ModelBase
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.Shop
import de.mellatec.android.userdata.model.BrandedProduct
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.PriceAlert
import de.mellatec.android.userdata.model.DalriLio
import logging.Logger
import app.notes.NotedEntityRepository
import app.notes.PriceAlertRepositoryImpl
import app.pricealert.PercentCalculator
import app.repository.CategoryRepository
import app.repository.OfferRepository2
import app.repository.ProductDataLoader
import app.repository.ProductSyncRepository

// The cache models' names for what the events report.
private val ModelBase.displayName get() = getDisplayName()
private val ModelBase.brandName get() = brand
private val ModelBase.categoryName get() = category
/**
 * BrandedProduct gets the same aliases as ModelBase, with productName and offerName both reading
 * the same name property.
 */
private val BrandedProduct.brandName get() = brand
private val BrandedProduct.categoryName get() = category
private val BrandedProduct.productName get() = name
private val BrandedProduct.offerName get() = name

class AnalyticsTracker(
    private val firebaseManager: FirebaseManager,
    private val notedEntityRepository: NotedEntityRepository,
    private val priceAlertRepository: PriceAlertRepositoryImpl,
    private val categoryRepository: CategoryRepository,
    private val productRepository: ProductSyncRepository,
    private val baseProductRepository: ProductDataLoader,
    private val offerRepository: OfferRepository2,
) : AnalyticsWrapper {

    /**
     * Fills the five shared entity fields, falling back to "N/A" for each one that cannot be
     * found. A null entity yields a Bundle of five "N/A" values without touching any repository.
     */
    private suspend fun entityParams(entity: NotedEntity?): Bundle {
        var objectId = "N/A"
        var objectName = "N/A"
        var categoryName = "N/A"
        var objectType = "N/A"
        var brandName = "N/A"

        entity?.let {
            objectId = it.objectId.toString()
            // An empty name is treated like a missing one, but categoryName only falls back on
            // null, so an empty category name is sent as is.
            objectName = it.name?.takeIf { s -> s.isNotEmpty() } ?: "N/A"
            categoryName = it.categoryName ?: "N/A"
            objectType = it.objectType
            // The brand is taken from the locally stored object of the entity's type
            brandName = when (it.objectType) {
                "product" -> productRepository.getLocalProduct(it.objectId)?.brandName
                "offer" -> offerRepository.getStoredOffer(it.objectId)?.brandName
                "baseproduct" -> baseProductRepository.fetchLocalBaseProduct(it.objectId)?.brandName
                else -> null
            } ?: brandName
        }

        return Bundle().apply {
            putString("Object_Name", objectName)
            putString("Object_ID", objectId)
            putString("Object_Type", objectType)
            putString("Category_Name", categoryName)
            putString("Brand_Name", brandName)
        }
    }

    /**
     * With checkLeaf set and a non-null category, this returns early from inside the first Bundle,
     * so the plain ID/Name Bundle at the end is built only for a null category or when checkLeaf
     * is false.
     */
    private fun categoryParams(category: Category?, checkLeaf: Boolean): Bundle {
        var categoryName = "N/A"
        var categoryId = "N/A"

        category?.let {
            categoryId = it.id.toString()
            categoryName = it.description?.takeIf { s -> s.isNotEmpty() } ?: categoryName
            if (checkLeaf) {
                return Bundle().apply {
                    putString("Category_ID", categoryId)
                    putString("Category_Name", categoryName)
                    // isLeaf is nullable: only true gives "Yes", while false and null both give
                    // "No". The return leaves categoryParams itself, because apply is inline.
                    if (it.isLeaf == true) {
                        putString("Category_is_Leaf", "Yes")
                        return this
                    }
                    putString("Category_is_Leaf", "No")
                }
            }
        }

        return Bundle().apply {
            putString("Category_ID", categoryId)
            putString("Category_Name", categoryName)
        }
    }

    /**
     * Builds the Product_* keys for the product events. displayName is used unchecked, so an empty
     * display name is sent as an empty string, not "N/A".
     */
    private fun productParams(product: Product?): Bundle {
        var productName = "N/A"
        var productId = "N/A"
        var categoryName = "N/A"
        var brandName = "N/A"

        product?.let {
            productName = it.displayName
            productId = it.id.toString()
            categoryName = it.categoryName ?: categoryName
            brandName = it.brandName ?: brandName
        }

        return Bundle().apply {
            putString("Product_Name", productName)
            putString("Product_ID", productId)
            putString("Category_Name", categoryName)
            putString("Brand_Name", brandName)
        }
    }

    /**
     * Same shape as productParams, but with BaseProduct_* keys so the event names a base product.
     */
    private fun baseProductParams(baseProduct: BaseProduct?): Bundle {
        var productName = "N/A"
        var productId = "N/A"
        var categoryName = "N/A"
        var brandName = "N/A"

        baseProduct?.let {
            productName = it.displayName
            productId = it.id.toString()
            categoryName = it.categoryName ?: categoryName
            brandName = it.brandName ?: brandName
        }

        return Bundle().apply {
            putString("BaseProduct_Name", productName)
            putString("BaseProduct_ID", productId)
            putString("Category_Name", categoryName)
            putString("Brand_Name", brandName)
        }
    }

    /**
     * Builds the nine offer keys. Id fields fall back on null only, and name fields fall back on
     * null or empty.
     */
    private fun offerParams(offer: Offer?): Bundle {
        var offerName = "N/A"
        var offerId = "N/A"
        var categoryId = "N/A"
        var categoryName = "N/A"
        var brandName = "N/A"
        var brandId = "N/A"
        var productId = "N/A"
        var shopName = "N/A"
        var shopId = "N/A"

        offer?.let {
            categoryId = it.categoryId?.toString() ?: categoryId
            categoryName = it.categoryName?.takeIf { s -> s.isNotEmpty() } ?: categoryName
            brandName = it.brandName?.takeIf { s -> s.isNotEmpty() } ?: brandName
            brandId = it.brandId?.toString() ?: brandId
            offerName = it.displayName
            offerId = it.id.toString()
            productId = it.productId?.toString() ?: productId
            shopName = it.shopName?.takeIf { s -> s.isNotEmpty() } ?: shopName
            shopId = it.shopId?.toString() ?: shopId
        }

        return Bundle().apply {
            putString("Category_ID", categoryId)
            putString("Category_Name", categoryName)
            putString("Brand_Name", brandName)
            putString("Brand_ID", brandId)
            putString("Offer_Name", offerName)
            putString("Offer_ID", offerId)
            putString("Product_ID", productId)
            putString("Shop_Name", shopName)
            putString("Shop_ID", shopId)
        }
    }

    /**
     * Sends Search_Selected_Text with the text as Query_Text. A null or empty string sends
     * nothing.
     */
    override suspend fun searchProducts(eventType: String?) {
        eventType?.takeIf { it.isNotEmpty() }?.let {
            sendEvent("Search_Selected_Text", Bundle().apply { putString("Query_Text", it) })
        }
    }

    /**
     * Despite its name this sends TestReports_Opened with the base product's parameters. A null
     * argument sends nothing.
     */
    override suspend fun deleteProduct(baseProduct: BaseProduct?) {
        baseProduct?.let {
            sendEvent("TestReports_Opened", baseProductParams(it))
        }
    }

    /**
     * Builds its own Bundle instead of offerParams, so Offer_Opened has no Category_ID or
     * Product_ID keys.
     */
    override suspend fun loadOfferDetails(offer: Offer?) {
        offer?.let {
            val params = Bundle().apply {
                putString("Offer_Name", it.displayName.ifEmpty { "N/A" })
                putString("Offer_ID", it.id.toString())
                putString("Brand_ID", it.brandId?.toString() ?: "N/A")
                putString("Brand_Name", it.brandName?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
                putString("Shop_Name", it.shopName?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
                putString("Shop_ID", it.shopId?.toString() ?: "N/A")
                putString("Category_Name", it.categoryName?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
            }
            sendEvent("Offer_Opened", params)
        }
    }

    /**
     * All three strings must be non-empty or no event is sent. They map in order to Suggest_Type,
     * Suggest_ID and Suggest_Title under the Suggest_History event.
     */
    override suspend fun registerUser(callStatus: String?, categoryId: String?, id: String?) {
        if (!callStatus.isNullOrEmpty() && !categoryId.isNullOrEmpty() && !id.isNullOrEmpty()) {
            sendEvent(
                "Suggest_History",
                Bundle().apply {
                    putString("Suggest_Type", callStatus)
                    putString("Suggest_ID", categoryId)
                    putString("Suggest_Title", id)
                }
            )
        }
    }

    override suspend fun loadProduct(product: Product?) {
        if (product != null) {
            sendEvent("Product_Opened", productParams(product))
        }
    }

    /**
     * Three outcomes: with an active alert and both objects present, PriceAlert_Set carries
     * product details. If active but either object is null, PriceAlert_Set is sent with no params.
     * If inactive, PriceAlert_Removed is sent whatever the objects are.
     */
    override suspend fun updatePriceAlert(product: Product?, priceAlert: PriceAlert?, isActive: Boolean) {
        if (product != null && priceAlert != null && isActive) {
            val brandName = product.brandName?.takeIf { it.isNotEmpty() } ?: "N/A"
            val productName = product.name?.takeIf { it.isNotEmpty() } ?: "N/A"
            val categoryName = product.categoryName?.takeIf { it.isNotEmpty() } ?: "N/A"
            // A missing threshold counts as 0, which makes the saving 100 percent when a price is
            // known.
            val percentValue = priceAlert.thresholdPrice ?: 0f

            var percentText: Int? = null
            val price = product.minPrice
            if (price != null) {
                // Saving as a whole percent below the minimum price, cut toward zero by toInt: a
                // price of 200 with a threshold of 150 gives ((200 - 150) / 200) * 100 = 25. A
                // threshold above the price gives a negative value.
                percentText = (((price - percentValue) / price) * 100).toInt()
            }

            sendEvent(
                "PriceAlert_Set",
                Bundle().apply {
                    putString("Brand_Name", brandName)
                    putString("Product_Name", productName)
                    putString("Category_Name", categoryName)
                    putString("Percent_To_Save", percentText?.toString() ?: "N/A")
                }
            )
        } else if (isActive) {
            sendEvent("PriceAlert_Set", null)
        } else {
            sendEvent("PriceAlert_Removed", null)
        }
    }

    /**
     * Builds Price_Alarm_Received for the object id. Both lookups are done before any check, so
     * the alert is loaded even when no entity exists.
     */
    override suspend fun updateNoteText(objectId: Long?, objectType: String?) {
        if (objectId == null) return

        val entity = notedEntityRepository.loadNotedEntity(objectId)
        val alert = priceAlertRepository.loadLocalPriceAlert(objectId)
        var params: Bundle? = null

        // With no noted entity, a placeholder event is sent with every value "N/A". Only the id is
        // filled in, and only under Baseproduct_* or Product_* keys, which are chosen by
        // objectType. Other types get neither pair.
        if (entity == null) {
            sendEvent(
                "Price_Alarm_Received",
                Bundle().apply {
                    putString("Category_Name", "N/A")
                    putString("Price_Cent", "N/A")
                    putString("Percent_to_Save", "N/A")
                    putString("Brand_Name", "N/A")
                    putString("Brand_ID", "N/A")
                    if (objectType == "baseproduct") {
                        putString("Baseproduct_Name", "N/A")
                        putString("Baseproduct_ID", objectId.toString())
                    } else if (objectType == "product") {
                        putString("Product_Name", "N/A")
                        putString("Product_ID", objectId.toString())
                    }
                }
            )
            return
        }

        params = entityParams(entity)
        // Without a stored alert, the event carries only the entity parameters, with no
        // Percent_to_Save or Price_Cent keys.
        alert?.let {
            val averagePrice = entity.minPrice
            val alarmPrice = it.thresholdPrice
            var percent: Int? = null
            if (averagePrice != null && alarmPrice != null) {
                // Both prices must be present. The percentage itself comes from PercentCalculator,
                // unlike the inline formula in updatePriceAlert.
                percent = PercentCalculator.percentChange(averagePrice, alarmPrice)
            }
            params?.putString("Percent_to_Save", percent?.takeIf { p -> p.toString().isNotEmpty() }?.toString() ?: "N/A")
            // Price_Cent is the minimum price times 100, written with the numeric type's toString:
            // 12.5 becomes 1250 in that type's text form.
            averagePrice?.let { price ->
                params?.putString("Price_Cent", (price * 100).toString())
            } ?: run {
                params?.putString("Price_Cent", "N/A")
            }
        }
        sendEvent("Price_Alarm_Received", params)
    }

    /**
     * Sends Category_Opened with the leaf flag included (checkLeaf = true).
     */
    override suspend fun loadCategory(category: Category?) {
        category?.let {
            sendEvent("Category_Opened", categoryParams(it, true))
        }
    }

    /**
     * Sends Offer_to_Shop_valuelessly with the full offerParams set, including Product_ID and
     * Category_ID.
     */
    override suspend fun redirectOffer(offer: Offer?) {
        offer?.let {
            sendEvent("Offer_to_Shop_valuelessly", offerParams(it))
        }
    }

    /**
     * Same check and key mapping as registerUser, but under the Suggest event name.
     */
    override suspend fun submitFeedback(callStatus: String?, categoryId: String?, id: String?) {
        if (!callStatus.isNullOrEmpty() && !categoryId.isNullOrEmpty() && !id.isNullOrEmpty()) {
            sendEvent(
                "Suggest",
                Bundle().apply {
                    putString("Suggest_Type", callStatus)
                    putString("Suggest_ID", categoryId)
                    putString("Suggest_Title", id)
                }
            )
        }
    }

    /**
     * Sends Datasheet_Opened for a product. The base-product form of this event is sent by
     * deletePriceAlert.
     */
    override suspend fun loadProductImages(product: Product?) {
        product?.let { sendEvent("Datasheet_Opened", productParams(it)) }
    }

    /**
     * Only the company name is reported. Null or empty becomes "N/A".
     */
    override suspend fun loadShopDetails(shop: Shop?) {
        shop?.let {
            sendEvent(
                "Shop_Reviews_Opened",
                Bundle().apply { putString("Company_Name", it.companyName?.takeIf { s -> s.isNotEmpty() } ?: "N/A") }
            )
        }
    }

    /**
     * Sends BaseProduct_Opened despite the method name.
     */
    override suspend fun removeFromNotepad(product: BaseProduct?) {
        product?.let { sendEvent("BaseProduct_Opened", baseProductParams(it)) }
    }

    override suspend fun loadPriceHistory(product: Product?) {
        product?.let { sendEvent("Gallery_Opened", productParams(it)) }
    }

    /**
     * One Bundle serves both directions, and isFavorite alone picks Notepad_Add or Notepad_Remove.
     * Unlike baseProductParams, it uses the raw name rather than displayName and adds Category_ID.
     */
    override suspend fun setFavorite(baseProduct: BaseProduct?, isFavorite: Boolean) {
        baseProduct?.let {
            val params = Bundle().apply {
                putString("Brand_Name", it.brandName?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
                putString("BaseProduct_ID", it.id.toString())
                putString("BaseProduct_Name", it.name?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
                putString("Category_ID", it.categoryId?.toString() ?: "N/A")
                putString("Category_Name", it.categoryName?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
            }
            if (isFavorite) {
                sendEvent("Notepad_Add", params)
            } else {
                sendEvent("Notepad_Remove", params)
            }
        }
    }

    /**
     * Sends UserReviews_Opened for a base product. loadProductOffers sends the same event for a
     * product.
     */
    override suspend fun loadProductDetails(baseProduct: BaseProduct?) {
        baseProduct?.let { sendEvent("UserReviews_Opened", baseProductParams(it)) }
    }

    override suspend fun loadProductNotes(product: Product?) {
        product?.let { sendEvent("TestReports_Opened", productParams(it)) }
    }

    /**
     * Passes both strings straight to FirebaseManager.putStringPreference without checking for
     * null or empty.
     */
    override suspend fun loginUser(callStatus: String?, categoryId: String?) {
        firebaseManager.putStringPreference(callStatus, categoryId)
    }

    /**
     * Same pattern as setFavorite, with Product_* keys. isWatched picks between Notepad_Add and
     * Notepad_Remove.
     */
    override suspend fun setProductWatched(product: Product?, isWatched: Boolean) {
        product?.let {
            val params = Bundle().apply {
                putString("Brand_Name", it.brandName?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
                putString("Product_ID", it.id.toString())
                putString("Product_Name", it.name?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
                putString("Category_ID", it.categoryId?.toString() ?: "N/A")
                putString("Category_Name", it.categoryName?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
            }
            if (isWatched) {
                sendEvent("Notepad_Add", params)
            } else {
                sendEvent("Notepad_Remove", params)
            }
        }
    }

    /**
     * Same three outcomes as updatePriceAlert. Here the percentage comes from
     * PercentCalculator.percentChange, and the name goes under Baseproduct_Name.
     */
    override suspend fun setPriceAlert(baseProduct: BaseProduct?, priceAlert: PriceAlert?, isActive: Boolean) {
        if (baseProduct != null && priceAlert != null && isActive) {
            val brandName = baseProduct.brandName?.takeIf { it.isNotEmpty() } ?: "N/A"
            val productName = baseProduct.name?.takeIf { it.isNotEmpty() } ?: "N/A"
            val categoryName = baseProduct.categoryName?.takeIf { it.isNotEmpty() } ?: "N/A"
            val percentValue = priceAlert.thresholdPrice ?: 0f

            var percentText: Int? = null
            val price = baseProduct.minPrice
            if (price != null) {
                percentText = PercentCalculator.percentChange(price, percentValue)
            }

            sendEvent(
                "PriceAlert_Set",
                Bundle().apply {
                    putString("Brand_Name", brandName)
                    putString("Baseproduct_Name", productName)
                    putString("Category_Name", categoryName)
                    putString("Percent_To_Save", percentText?.toString() ?: "N/A")
                }
            )
        } else if (isActive) {
            sendEvent("PriceAlert_Set", null)
        } else {
            sendEvent("PriceAlert_Removed", null)
        }
    }

    /**
     * Same Notepad_Add/Notepad_Remove pattern for offers, using Offer_* keys and the offer's raw
     * name.
     */
    override suspend fun setOfferFlagged(offer: Offer?, isFlagged: Boolean) {
        offer?.let {
            val params = Bundle().apply {
                putString("Brand_Name", it.brandName?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
                putString("Offer_ID", it.id.toString())
                putString("Offer_Name", it.name?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
                putString("Category_ID", it.categoryId?.toString() ?: "N/A")
                putString("Category_Name", it.categoryName?.takeIf { s -> s.isNotEmpty() } ?: "N/A")
            }
            if (isFlagged) {
                sendEvent("Notepad_Add", params)
            } else {
                sendEvent("Notepad_Remove", params)
            }
        }
    }

    /**
     * Sends Datasheet_Opened with base-product parameters, not an alert event.
     */
    override suspend fun deletePriceAlert(baseProduct: BaseProduct?) {
        baseProduct?.let { sendEvent("Datasheet_Opened", baseProductParams(it)) }
    }

    /**
     * Sends the Search event, with the same non-empty check and Query_Text key as searchProducts.
     */
    override suspend fun findProductByEan(eventType: String?) {
        eventType?.takeIf { it.isNotEmpty() }?.let {
            sendEvent("Search", Bundle().apply { putString("Query_Text", it) })
        }
    }

    /**
     * Sends Gallery_Opened for a base product. loadPriceHistory sends it for a product.
     */
    override suspend fun addToNotepad(baseProduct: BaseProduct?) {
        baseProduct?.let { sendEvent("Gallery_Opened", baseProductParams(it)) }
    }

    override suspend fun loadProductOffers(product: Product?) {
        product?.let { sendEvent("UserReviews_Opened", productParams(it)) }
    }

    /**
     * Builds Barcode_Scanned from a scan record. Only a positive resultCount fills in details;
     * zero or negative leaves everything but the barcode as "N/A".
     */
    override suspend fun saveRecentScan(scan: DalriLio?) {
        scan?.let {
            var params: Bundle? = null
            val ean = it.ean.takeIf { s -> s.isNotEmpty() } ?: "N/A"
            var productName = "N/A"
            var productId = "N/A"
            var categoryName = "N/A"
            var categoryId = "N/A"
            var brandName = "N/A"
            var resultCount = "N/A"
            var resultType = "N/A"

            if (it.resultCount > 0) {
                resultCount = it.resultCount.toString()
                // Only "product" and "offer" fill in the object details. Any other type with
                // results still reports Result_Count but keeps Result_Type and the rest at "N/A".
                if (it.objectType == "product") {
                    productName = it.productName?.takeIf { s -> s.isNotEmpty() } ?: productName
                    productId = it.objectId?.toString() ?: productId
                    categoryName = it.categoryName?.takeIf { s -> s.isNotEmpty() } ?: categoryName
                    categoryId = it.categoryId?.toString() ?: categoryId
                    brandName = it.brandName?.takeIf { s -> s.isNotEmpty() } ?: brandName
                    resultType = "Product"
                } else if (it.objectType == "offer") {
                    // An offer's name and id are reported under Product_Name and Product_ID, since
                    // the event has no offer-specific keys.
                    productName = it.offerName?.takeIf { s -> s.isNotEmpty() } ?: productName
                    productId = it.objectId?.toString() ?: productId
                    categoryName = it.categoryName?.takeIf { s -> s.isNotEmpty() } ?: categoryName
                    categoryId = it.categoryId?.toString() ?: categoryId
                    brandName = it.brandName?.takeIf { s -> s.isNotEmpty() } ?: brandName
                    resultType = "Offer"
                }
            }

            params = Bundle().apply {
                putString("Barcode", ean)
                putString("Brand_Name", brandName)
                putString("Result_Count", resultCount)
                putString("Result_Type", resultType)
                putString("Category_Name", categoryName)
                putString("Category_ID", categoryId)
                putString("Product_Name", productName)
                putString("Product_ID", productId)
            }
            sendEvent("Barcode_Scanned", params)
        }
    }

    /**
     * Copies a Bundle into ContentValues for text output. Each value is read with getString, so a
     * non-string value would come out as null. A null Bundle gives null, which prints as "null" in
     * the log line.
     */
    private fun toContentValues(bundle: Bundle?): ContentValues? {
        if (bundle == null) return null
        val values = ContentValues()
        for (key in bundle.keySet()) {
            values.put(key, bundle.getString(key))
        }
        return values
    }

    /**
     * The order is the debug call, then the FirebaseManager event, then the local log. params may
     * be null, as in the PriceAlert events, and is passed on unchanged.
     */
    private fun sendEvent(eventType: String, params: Bundle?) {
        logEventDebug(eventType, params)
        firebaseManager.putPreference(eventType, params)
        Logger.log("Sent new event name=$eventType, params=${toContentValues(params)}")
    }

    private fun logEventDebug(eventType: String, params: Bundle?) {
        // The key is the event name and the printed parameters joined by "|", for example
        // "Search|Query_Text=abc". FirebaseManager.removePreference receives that string.
        firebaseManager.removePreference("$eventType|${toContentValues(params)}")
    }
}

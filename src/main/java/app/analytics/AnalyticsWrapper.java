/*
 * Declares one method for each action the app runs on its models: offers, shops, products and
 * their offers, images, notes and price history, the notepad, favorites, price alerts, feedback,
 * account sign-up and login, and recent scans. Each method takes the affected model objects or
 * plain strings and flags, plus a raw Continuation.
 */
package app.analytics;

import de.mellatec.android.cachedata.model.BaseProduct;
import de.mellatec.android.cachedata.model.Category;
import de.mellatec.android.cachedata.model.Offer;
import de.mellatec.android.cachedata.model.Product;
import de.mellatec.android.cachedata.model.Shop;
import de.mellatec.android.userdata.model.PriceAlert;
import de.mellatec.android.userdata.model.DalriLio;

import kotlin.coroutines.Continuation;

/**
 * Every method takes an Continuation continuation as its last argument and returns Object, so the signature
 * does not fix the result type. Callers must cast the returned value according to what the
 * implementation produces.
 */
public interface AnalyticsWrapper {
    Object redirectOffer(Offer offer, Continuation continuation);

    Object submitFeedback(String subject, String message, String email, Continuation continuation);

    /**
     * flagged carries the new state, so this one method both sets and clears the flag.
     * setProductWatched and setFavorite follow the same pattern.
     */
    Object setOfferFlagged(Offer offer, boolean flagged, Continuation continuation);

    /**
     * Takes a Product, while setPriceAlert takes a BaseProduct. Both carry the alert together with
     * an enabled flag.
     */
    Object updatePriceAlert(Product product, PriceAlert priceAlert, boolean enabled, Continuation continuation);

    Object setPriceAlert(BaseProduct baseProduct, PriceAlert priceAlert, boolean enabled, Continuation continuation);

    Object loadShopDetails(Shop shop, Continuation continuation);

    Object loadOfferDetails(Offer offer, Continuation continuation);

    Object setProductWatched(Product product, boolean watched, Continuation continuation);

    Object addToNotepad(BaseProduct baseProduct, Continuation continuation);

    Object deleteProduct(BaseProduct baseProduct, Continuation continuation);

    Object loadProductOffers(Product product, Continuation continuation);

    Object loadPriceHistory(Product product, Continuation continuation);

    /**
     * ean is a plain String, so the signature imposes no format on it.
     */
    Object findProductByEan(String ean, Continuation continuation);

    Object removeFromNotepad(BaseProduct baseProduct, Continuation continuation);

    Object deletePriceAlert(BaseProduct baseProduct, Continuation continuation);

    Object registerUser(String email, String password, String name, Continuation continuation);

    Object setFavorite(BaseProduct baseProduct, boolean favorite, Continuation continuation);

    Object loadProductDetails(BaseProduct baseProduct, Continuation continuation);

    Object searchProducts(String query, Continuation continuation);

    Object loginUser(String email, String password, Continuation continuation);

    Object loadCategory(Category category, Continuation continuation);

    /**
     * The scan comes from the userdata model, like PriceAlert. Most other parameters are cachedata
     * types.
     */
    Object saveRecentScan(DalriLio scan, Continuation continuation);

    Object loadProductNotes(Product product, Continuation continuation);

    /**
     * noteId is a boxed Long, so it may be null. How null is handled is left to the
     * implementation.
     */
    Object updateNoteText(Long noteId, String text, Continuation continuation);

    Object loadProductImages(Product product, Continuation continuation);

    Object loadProduct(Product product, Continuation continuation);
}

package app.analytics;

import de.mellatec.android.cachedata.model.BaseProduct;
import de.mellatec.android.cachedata.model.Category;
import de.mellatec.android.cachedata.model.Offer;
import de.mellatec.android.cachedata.model.Product;
import de.mellatec.android.cachedata.model.Shop;
import de.mellatec.android.userdata.model.PriceAlert;
import de.mellatec.android.userdata.model.DalriLio;

import fi.e_2;

/**
 * Every method takes an e_2 continuation as its last argument and returns Object, so the signature
 * does not fix the result type. Callers must cast the returned value according to what the
 * implementation produces.
 */
public interface DataRepository {
    Object redirectOffer(Offer offer, e_2 continuation);

    Object submitFeedback(String subject, String message, String email, e_2 continuation);

    Object setOfferFlagged(Offer offer, boolean flagged, e_2 continuation);

    Object updatePriceAlert(Product product, PriceAlert priceAlert, boolean enabled, e_2 continuation);

    Object setPriceAlert(BaseProduct baseProduct, PriceAlert priceAlert, boolean enabled, e_2 continuation);

    Object loadShopDetails(Shop shop, e_2 continuation);

    Object loadOfferDetails(Offer offer, e_2 continuation);

    Object setProductWatched(Product product, boolean watched, e_2 continuation);

    Object addToemptyNotes(BaseProduct baseProduct, e_2 continuation);

    Object deleteProduct(BaseProduct baseProduct, e_2 continuation);

    Object loadProductOffers(Product product, e_2 continuation);

    Object loadPriceHistory(Product product, e_2 continuation);

    Object findProductByEan(String ean, e_2 continuation);

    Object removeFromemptyNotes(BaseProduct baseProduct, e_2 continuation);

    Object deletePriceAlert(BaseProduct baseProduct, e_2 continuation);

    Object registerUser(String email, String password, String name, e_2 continuation);

    Object setFavorite(BaseProduct baseProduct, boolean favorite, e_2 continuation);

    Object loadProductDetails(BaseProduct baseProduct, e_2 continuation);

    Object searchProducts(String query, e_2 continuation);

    Object loginUser(String email, String password, e_2 continuation);

    Object loadCategory(Category category, e_2 continuation);

    Object saveDalriLio(DalriLio dalriLio, e_2 continuation);

    Object loadProductNotes(Product product, e_2 continuation);

    /**
     * noteId is a boxed Long, so it may be null. How null is handled is left to the
     * implementation.
     */
    Object updateNoteText(Long noteId, String text, e_2 continuation);

    Object loadProductImages(Product product, e_2 continuation);

    Object loadProduct(Product product, e_2 continuation);
}

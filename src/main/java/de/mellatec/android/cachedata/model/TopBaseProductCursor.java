/*
 * Writes a TopBaseProduct into the ObjectBox store using five collect calls on one cursor. The
 * batches are: strings with the converted tag list; a mixed batch; an id, a count and three
 * floats; counts, flags and a rating; and a closing batch of two floats. Only the first call
 * carries PUT_FLAG_FIRST. Only the last carries the entity id and PUT_FLAG_COMPLETE, and it
 * returns the assigned id. Null properties are sent with slot id 0 and skipped, and booleans are
 * sent as 1 or 0. After the write, the id is set on the entity, the store reference is attached
 * and the efficiencyLabels relation is applied.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class TopBaseProductCursor extends Cursor<TopBaseProduct> {
    /**
     * ObjectBox calls this to make a TopBaseProductCursor for a transaction and a native cursor
     * handle.
     */
    static final class Factory implements CursorFactory<TopBaseProduct> {
        @Override
        public Cursor<TopBaseProduct> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TopBaseProductCursor(tx, cursor, boxStore);
        }
    }
    private static final TopBaseProductEntityInfo.TopBaseProductIdGetter ID_GETTER = TopBaseProductEntityInfo.__ID_GETTER;

    private static final int __ID_order = TopBaseProductEntityInfo.order.id;
    private static final int __ID_created = TopBaseProductEntityInfo.created.id;
    private static final int __ID_updated = TopBaseProductEntityInfo.updated.id;

    private static final int __ID_brand = TopBaseProductEntityInfo.brand.id;
    private static final int __ID_brandId = TopBaseProductEntityInfo.brandId.id;
    private static final int __ID_category = TopBaseProductEntityInfo.category.id;
    private static final int __ID_categoryId = TopBaseProductEntityInfo.categoryId.id;
    private static final int __ID_categoryTags = TopBaseProductEntityInfo.categoryTags.id;
    private static final int __ID_name = TopBaseProductEntityInfo.name.id;
    private static final int __ID_type = TopBaseProductEntityInfo.type.id;
    private static final int __ID_combinedGrade = TopBaseProductEntityInfo.combinedGrade.id;
    private static final int __ID_efficiencyLabelImageUrl = TopBaseProductEntityInfo.efficiencyLabelImageUrl.id;
    private static final int __ID_imageUrl = TopBaseProductEntityInfo.imageUrl.id;

    private static final int __ID_minPrice = TopBaseProductEntityInfo.minPrice.id;
    private static final int __ID_offerCount = TopBaseProductEntityInfo.offerCount.id;
    private static final int __ID_ratingCount = TopBaseProductEntityInfo.ratingCount.id;
    private static final int __ID_relevance = TopBaseProductEntityInfo.relevance.id;
    private static final int __ID_shippingCosts = TopBaseProductEntityInfo.shippingCosts.id;
    private static final int __ID_showBrand = TopBaseProductEntityInfo.showBrand.id;
    private static final int __ID_testCount = TopBaseProductEntityInfo.testCount.id;
    private static final int __ID_testRating = TopBaseProductEntityInfo.testRating.id;

    private static final int __ID_userReviewCount = TopBaseProductEntityInfo.userReviewCount.id;
    private static final int __ID_userReviewRating = TopBaseProductEntityInfo.userReviewRating.id;
    private static final int __ID_dealDiscount = TopBaseProductEntityInfo.dealDiscount.id;
    private static final int __ID_dealDiscountAbsolute = TopBaseProductEntityInfo.dealDiscountAbsolute.id;
    /**
     * The hot and top marker ids are sent without a null check, so both flags are written on every
     * put.
     */
    private static final int __ID_dealDiscountHotMarker = TopBaseProductEntityInfo.dealDiscountHotMarker.id;
    private static final int __ID_dealDiscountTopMarker = TopBaseProductEntityInfo.dealDiscountTopMarker.id;


    /**
     * A per-cursor converter for the category tag list; it is called only when the list is
     * non-null.
     */
    private final ListStringConverter categoryTagsConverter = new ListStringConverter();

    /**
     * Binds the cursor to the TopBaseProduct schema through its entity info; the factory calls it.
     */
    public TopBaseProductCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopBaseProductEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TopBaseProduct entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TopBaseProduct entity) {
        String brand = entity.getBrand();
        int __id_brand = brand != null ? __ID_brand : 0;
        String category = entity.getCategory();
        int __id_category = category != null ? __ID_category : 0;
        // A null tag list sends (0, null) and the converter is not called; a non-null list is
        // converted inside the call below.
        List<String> categoryTags = entity.getCategoryTags();
        int __id_categoryTags = categoryTags != null ? __ID_categoryTags : 0;
        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;
        // Starts the put with key 0 and PUT_FLAG_FIRST. The four calls after it add to the same
        // pending record, and the last one completes it.
        collect400000(
                this.cursor, 0, PUT_FLAG_FIRST,
                __id_brand, brand,
                __id_category, category,
                __id_categoryTags, __id_categoryTags != 0 ? categoryTagsConverter.convertToDatabaseValue(categoryTags) : null,
                __id_name, name
        );

        String type = entity.getType();
        int __id_type = type != null ? __ID_type : 0;
        String efficiencyLabelImageUrl = entity.getEfficiencyLabelImageUrl();
        int __id_efficiencyLabelImageUrl = efficiencyLabelImageUrl != null ? __ID_efficiencyLabelImageUrl : 0;
        String imageUrl = entity.getImageUrl();
        int __id_imageUrl = imageUrl != null ? __ID_imageUrl : 0;

        // Each boxed getter is read into a local and tested once, so it is called a single time
        // per put and unboxed only when non-null.
        Long brandId = entity.getBrandId();
        int __id_brandId = brandId != null ? __ID_brandId : 0;
        Integer order = entity.getOrder();
        int __id_order = order != null ? __ID_order : 0;
        Integer ratingCount = entity.getRatingCount();
        int __id_ratingCount = ratingCount != null ? __ID_ratingCount : 0;
        Float combinedGrade = entity.getCombinedGrade();
        int __id_combinedGrade = combinedGrade != null ? __ID_combinedGrade : 0;

        // Continuation call with key 0 and flags 0. getCreated(), getUpdated() and getOfferCount()
        // use fixed ids and are always written. The boxed Long, Integer and Float values are
        // unboxed only when their slot id shows they are non-null.
        collect313311(
                this.cursor, 0, 0,
                __id_type, type,
                __id_efficiencyLabelImageUrl, efficiencyLabelImageUrl,
                __id_imageUrl, imageUrl,
                0, null,
                __ID_created, entity.getCreated(),
                __ID_updated, entity.getUpdated(),
                __id_brandId, __id_brandId != 0 ? brandId : 0,
                __id_order, __id_order != 0 ? order : 0,
                __ID_offerCount, entity.getOfferCount(),
                __id_ratingCount, __id_ratingCount != 0 ? ratingCount : 0,
                __id_combinedGrade, __id_combinedGrade != 0 ? combinedGrade : 0,
                0, 0
        );

        Long categoryId = entity.getCategoryId();
        int __id_categoryId = categoryId != null ? __ID_categoryId : 0;
        Integer testCount = entity.getTestCount();
        int __id_testCount = testCount != null ? __ID_testCount : 0;
        Float minPrice = entity.getMinPrice();
        int __id_minPrice = minPrice != null ? __ID_minPrice : 0;
        Float relevance = entity.getRelevance();
        int __id_relevance = relevance != null ? __ID_relevance : 0;
        Float shippingCosts = entity.getShippingCosts();
        int __id_shippingCosts = shippingCosts != null ? __ID_shippingCosts : 0;
        // Third batch: a long id, an int count and three floats, again with key 0 and flags 0.
        // Example: a null minPrice gives slot id 0 and value 0, so no price is stored, rather than
        // a price of 0.
        collect002033(
                this.cursor, 0, 0,
                __id_categoryId, __id_categoryId != 0 ? categoryId : 0,
                __id_testCount, __id_testCount != 0 ? testCount : 0,
                __id_minPrice, __id_minPrice != 0 ? minPrice : 0,
                __id_relevance, __id_relevance != 0 ? relevance : 0,
                __id_shippingCosts, __id_shippingCosts != 0 ? shippingCosts : 0,
                0, 0,
                0, 0,
                0, 0
        );

        Integer userReviewCount = entity.getUserReviewCount();
        int __id_userReviewCount = userReviewCount != null ? __ID_userReviewCount : 0;
        Integer dealDiscount = entity.getDealDiscount();
        int __id_dealDiscount = dealDiscount != null ? __ID_dealDiscount : 0;
        // showBrand is a nullable Boolean. Null sends (0, 0) and skips the property; true sends 1
        // and false sends 0 under its id.
        Boolean showBrand = entity.getShowBrand();
        int __id_showBrand = showBrand != null ? __ID_showBrand : 0;
        Float testRating = entity.getTestRating();
        int __id_testRating = testRating != null ? __ID_testRating : 0;
        // This batch holds no strings, so its first four object slots are all (0, null).
        collect313311(
                this.cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __id_userReviewCount, __id_userReviewCount != 0 ? userReviewCount : 0,
                __id_dealDiscount, __id_dealDiscount != 0 ? dealDiscount : 0,
                __id_showBrand, __id_showBrand != 0 && showBrand ? 1 : 0,
                __ID_dealDiscountHotMarker, entity.getDealDiscountHotMarker() ? 1 : 0,
                __ID_dealDiscountTopMarker, entity.getDealDiscountTopMarker() ? 1 : 0,
                0, 0,
                __id_testRating, __id_testRating != 0 ? testRating : 0,
                0, 0
        );

        Float userReviewRating = entity.getUserReviewRating();
        int __id_userReviewRating = userReviewRating != null ? __ID_userReviewRating : 0;
        Float dealDiscountAbsolute = entity.getDealDiscountAbsolute();
        int __id_dealDiscountAbsolute = dealDiscountAbsolute != null ? __ID_dealDiscountAbsolute : 0;
        // Closes the put with the entity id and PUT_FLAG_COMPLETE. Only the two float pairs carry
        // values; the other slots are empty. A key of 0 lets ObjectBox assign a fresh id, which is
        // returned.
        long __assignedId = collect002033(
                this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, 0,
                0, 0,
                __id_userReviewRating, __id_userReviewRating != 0 ? userReviewRating : 0,
                __id_dealDiscountAbsolute, __id_dealDiscountAbsolute != 0 ? dealDiscountAbsolute : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0
        );
        // The id is written back before the relation is applied, since the linked labels refer to
        // this product by that id.
        entity.setId(__assignedId);
        attachBoxStore(entity);

        // Applies pending changes to the efficiencyLabels to-many list, now that the product has
        // an id and a store reference.
        checkApplyToManyToDb(entity.efficiencyLabels, EfficiencyLabel.class);

        return __assignedId;
    }

    /**
     * Gives the entity the store this cursor writes to; put() calls it after setting the id.
     */
    private void attachBoxStore(TopBaseProduct entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}

package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Writes a TopBaseProduct in six collect calls that make up one put. The first carries
 * PUT_FLAG_FIRST, and only the last carries the entity id and PUT_FLAG_COMPLETE.
 */
public final class TopBaseProductCursor extends Cursor<TopBaseProduct> {
    static final class Factory implements CursorFactory<TopBaseProduct> {
        @Override
        public Cursor<TopBaseProduct> createCursor(Transaction tx, long cursor, BoxStore boxStoreDars) {
            return new TopBaseProductCursor(tx, cursor, boxStoreDars);
        }
    }
    private static final TopBaseProductEntityInfo.TopBaseProductIdGetter ID_GETTER = TopBaseProductEntityInfo.__ID_GETTER;

    private static final int __ID_shopIdResult = TopBaseProductEntityInfo.order.id;
    private static final int __ID_priceResult = TopBaseProductEntityInfo.created.id;
    private static final int __ID_offersResult = TopBaseProductEntityInfo.updated.id;

    private static final int __ID_nameResult = TopBaseProductEntityInfo.brand.id;
    private static final int __ID_categoryIdResult = TopBaseProductEntityInfo.brandId.id;
    private static final int __ID_urlResult = TopBaseProductEntityInfo.category.id;
    private static final int __ID_imageIdResult = TopBaseProductEntityInfo.categoryId.id;
    private static final int __ID_labelsResult = TopBaseProductEntityInfo.categoryTags.id;
    private static final int __ID_brandResult = TopBaseProductEntityInfo.name.id;
    private static final int __ID_modelResult = TopBaseProductEntityInfo.type.id;
    private static final int __ID_ratingResult = TopBaseProductEntityInfo.combinedGrade.id;
    private static final int __ID_descriptionResult = TopBaseProductEntityInfo.efficiencyLabelImageUrl.id;
    private static final int __ID_ean1Result = TopBaseProductEntityInfo.imageUrl.id;

    private static final int __ID_scoreResult = TopBaseProductEntityInfo.minPrice.id;
    private static final int __ID_offerCountResult = TopBaseProductEntityInfo.offerCount.id;
    private static final int __ID_countResult = TopBaseProductEntityInfo.ratingCount.id;
    private static final int __ID_minPriceResult = TopBaseProductEntityInfo.relevance.id;
    private static final int __ID_maxPriceResult = TopBaseProductEntityInfo.shippingCosts.id;
    private static final int __ID_availableResult = TopBaseProductEntityInfo.showBrand.id;
    private static final int __ID_dealsResult = TopBaseProductEntityInfo.testCount.id;
    private static final int __ID_trendResult = TopBaseProductEntityInfo.testRating.id;

    private static final int __ID_rankingResult = TopBaseProductEntityInfo.userReviewCount.id;
    private static final int __ID_sortResult = TopBaseProductEntityInfo.userReviewRating.id;
    private static final int __ID_pageResult = TopBaseProductEntityInfo.dealDiscount.id;
    private static final int __ID_scaleResult = TopBaseProductEntityInfo.dealDiscountAbsolute.id;
    private static final int __ID_flagResult = TopBaseProductEntityInfo.dealDiscountHotMarker.id;
    private static final int __ID_statusResult = TopBaseProductEntityInfo.dealDiscountTopMarker.id;


    /**
     * Turns the label list into its stored form; it is used only for a non-null list.
     */
    private final ListStringConverter labelsResultConverter = new ListStringConverter();

    public TopBaseProductCursor(Transaction tx, long cursor, BoxStore boxStoreDars) {
        super(tx, cursor, TopBaseProductEntityInfo.__INSTANCE, boxStoreDars);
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
        // A null getter result gives slot id 0, so that property is skipped instead of written as
        // null.
        String nameResult = entity.getBrand();
        int __id_nameResult = nameResult != null ? __ID_nameResult : 0;
        String urlResult = entity.getCategory();
        int __id_urlResult = urlResult != null ? __ID_urlResult : 0;
        List<String> labelsResult = entity.getCategoryTags();
        int __id_labelsResult = labelsResult != null ? __ID_labelsResult : 0;
        String brandResult = entity.getName();
        int __id_brandResult = brandResult != null ? __ID_brandResult : 0;
        // Opening call of the put; the label list is converted only when its slot id is non-zero.
        collect400000(
                this.cursor, 0, PUT_FLAG_FIRST,
                __id_nameResult, nameResult,
                __id_urlResult, urlResult,
                __id_labelsResult, __id_labelsResult != 0 ? labelsResultConverter.convertToDatabaseValue(labelsResult) : null,
                __id_brandResult, brandResult
        );

        String modelResult = entity.getType();
        int __id_modelResult = modelResult != null ? __ID_modelResult : 0;
        String descriptionResult = entity.getEfficiencyLabelImageUrl();
        int __id_descriptionResult = descriptionResult != null ? __ID_descriptionResult : 0;
        String ean1Result = entity.getImageUrl();
        int __id_ean1Result = ean1Result != null ? __ID_ean1Result : 0;

        Long categoryIdResult = entity.getBrandId();
        int __id_categoryIdResult = categoryIdResult != null ? __ID_categoryIdResult : 0;
        Integer shopIdResult = entity.getOrder();
        int __id_shopIdResult = shopIdResult != null ? __ID_shopIdResult : 0;
        Integer countResult = entity.getRatingCount();
        int __id_countResult = countResult != null ? __ID_countResult : 0;
        Float ratingResult = entity.getCombinedGrade();
        int __id_ratingResult = ratingResult != null ? __ID_ratingResult : 0;

        // Continuation call with key 0 and flags 0. getCreated(), getUpdated() and getOfferCount()
        // use fixed ids and are always written. The boxed Long, Integer and Float values are
        // unboxed only when their slot id shows they are non-null.
        collect313311(
                this.cursor, 0, 0,
                __id_modelResult, modelResult,
                __id_descriptionResult, descriptionResult,
                __id_ean1Result, ean1Result,
                0, null,
                __ID_priceResult, entity.getCreated(),
                __ID_offersResult, entity.getUpdated(),
                __id_categoryIdResult, __id_categoryIdResult != 0 ? categoryIdResult : 0,
                __id_shopIdResult, __id_shopIdResult != 0 ? shopIdResult : 0,
                __ID_offerCountResult, entity.getOfferCount(),
                __id_countResult, __id_countResult != 0 ? countResult : 0,
                __id_ratingResult, __id_ratingResult != 0 ? ratingResult : 0,
                0, 0
        );

        Long imageIdResult = entity.getCategoryId();
        int __id_imageIdResult = imageIdResult != null ? __ID_imageIdResult : 0;
        Integer dealsResult = entity.getTestCount();
        int __id_dealsResult = dealsResult != null ? __ID_dealsResult : 0;
        Float scoreResult = entity.getMinPrice();
        int __id_scoreResult = scoreResult != null ? __ID_scoreResult : 0;
        Float minPriceResult = entity.getRelevance();
        int __id_minPriceResult = minPriceResult != null ? __ID_minPriceResult : 0;
        Float maxPriceResult = entity.getShippingCosts();
        int __id_maxPriceResult = maxPriceResult != null ? __ID_maxPriceResult : 0;
        // Carries the remaining Long, Integer and Float values. Each ternary tests the slot id
        // first, so a null is never auto-unboxed.
        collect002033(
                this.cursor, 0, 0,
                __id_imageIdResult, __id_imageIdResult != 0 ? imageIdResult : 0,
                __id_dealsResult, __id_dealsResult != 0 ? dealsResult : 0,
                __id_scoreResult, __id_scoreResult != 0 ? scoreResult : 0,
                __id_minPriceResult, __id_minPriceResult != 0 ? minPriceResult : 0,
                __id_maxPriceResult, __id_maxPriceResult != 0 ? maxPriceResult : 0,
                0, 0,
                0, 0,
                0, 0
        );

        Integer rankingResult = entity.getUserReviewCount();
        int __id_rankingResult = rankingResult != null ? __ID_rankingResult : 0;
        Integer pageResult = entity.getDealDiscount();
        int __id_pageResult = pageResult != null ? __ID_pageResult : 0;
        // The Boolean slot below parses as (id != 0 && value) ? 1 : 0. Short-circuiting keeps a
        // null Boolean from being unboxed. A null Boolean also has id 0 and is skipped, while
        // false is written as 0.
        Boolean availableResult = entity.getShowBrand();
        int __id_availableResult = availableResult != null ? __ID_availableResult : 0;
        Float trendResult = entity.getTestRating();
        int __id_trendResult = trendResult != null ? __ID_trendResult : 0;
        // The two marker flags are primitives with fixed ids, so they are always written, as 1 or
        // 0.
        collect313311(
                this.cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __id_rankingResult, __id_rankingResult != 0 ? rankingResult : 0,
                __id_pageResult, __id_pageResult != 0 ? pageResult : 0,
                __id_availableResult, __id_availableResult != 0 && availableResult ? 1 : 0,
                __ID_flagResult, entity.getDealDiscountHotMarker() ? 1 : 0,
                __ID_statusResult, entity.getDealDiscountTopMarker() ? 1 : 0,
                0, 0,
                __id_trendResult, __id_trendResult != 0 ? trendResult : 0,
                0, 0
        );

        Float sortResult = entity.getUserReviewRating();
        int __id_sortResult = sortResult != null ? __ID_sortResult : 0;
        Float scaleResult = entity.getDealDiscountAbsolute();
        int __id_scaleResult = scaleResult != null ? __ID_scaleResult : 0;
        // Closing call: entity id plus PUT_FLAG_COMPLETE, returning the id the store assigned.
        // Only the two float slots here are used.
        long __assignedId = collect002033(
                this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                0, 0,
                0, 0,
                __id_sortResult, __id_sortResult != 0 ? sortResult : 0,
                __id_scaleResult, __id_scaleResult != 0 ? scaleResult : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0
        );
        // Id and box store are set before the efficiency label relation is applied, so the ToMany
        // is written for the stored owner.
        entity.setId(__assignedId);
        attachBoxStore(entity);

        // Applies pending changes of the efficiency label list inside this same put.
        checkApplyToManyToDb(entity.efficiencyLabels, EfficiencyLabel.class);

        return __assignedId;
    }

    private void attachBoxStore(TopBaseProduct entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}

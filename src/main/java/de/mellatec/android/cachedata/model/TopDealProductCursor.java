package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

/**
 * Writes TopDealProduct rows through ObjectBox's native collect calls, which take each value
 * paired with its property id.
 */
public final class TopDealProductCursor extends Cursor<TopDealProduct> {
    private static final TopDealProductEntityInfo.TopDealProductIdGetter idGetter = TopDealProductEntityInfo.__ID_GETTER;

    /**
     * Each id comes from the property on the right, not from the constant's name. put() pairs
     * values by these ids, so nameId carries brand and brandId carries efficiencyLabelImageUrl.
     */
    private static final int orderId = TopDealProductEntityInfo.order.id;
    private static final int createdId = TopDealProductEntityInfo.created.id;
    private static final int updatedId = TopDealProductEntityInfo.updated.id;
    private static final int nameId = TopDealProductEntityInfo.brand.id;
    private static final int priceId = TopDealProductEntityInfo.brandId.id;
    private static final int urlId = TopDealProductEntityInfo.category.id;
    private static final int rankId = TopDealProductEntityInfo.categoryId.id;
    private static final int efficiencyLabelsId = TopDealProductEntityInfo.categoryTags.id;
    private static final int imageUrlId = TopDealProductEntityInfo.name.id;
    private static final int descriptionId = TopDealProductEntityInfo.type.id;
    private static final int sortNoId = TopDealProductEntityInfo.productId.id;
    private static final int discountId = TopDealProductEntityInfo.baseProductId.id;
    private static final int ratingCountId = TopDealProductEntityInfo.dealDiscount.id;
    private static final int ratingId = TopDealProductEntityInfo.dealDiscountAbsolute.id;
    private static final int dealDiscountHotMarkerId = TopDealProductEntityInfo.dealDiscountHotMarker.id;
    private static final int isFeaturedId = TopDealProductEntityInfo.dealDiscountTopMarker.id;
    private static final int brandId = TopDealProductEntityInfo.efficiencyLabelImageUrl.id;
    private static final int titleId = TopDealProductEntityInfo.imageUrl.id;
    private static final int scoreId = TopDealProductEntityInfo.minPrice.id;
    private static final int shortScoreId = TopDealProductEntityInfo.relevance.id;
    /**
     * Turns categoryTags into the single string stored in the database.
     */
    private final ListStringConverter listConverter = new ListStringConverter();

    public TopDealProductCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopDealProductEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TopDealProduct entity) {
        return idGetter.getId(entity);
    }

    private void attachBoxStore(TopDealProduct entity) {
        // Set after every put, so the entity holds the store its relations read from.
        entity.__boxStore = boxStoreForEntities;
    }

    // Values are gathered over several native calls; the call with flag 2 completes the put and returns the id.
    @Override
    public long put(TopDealProduct entity) {
        String brand = entity.getBrand();
        // A property id of 0 marks an unused slot, so a null value is left out of the row rather
        // than written.
        int __id1 = brand != null ? nameId : 0;
        String category = entity.getCategory();
        int __id2 = category != null ? urlId : 0;
        List categoryTags = entity.getCategoryTags();
        int __id3 = categoryTags != null ? efficiencyLabelsId : 0;
        String name = entity.getName();
        int __id4 = name != null ? imageUrlId : 0;
        // Flag 1 opens the put; the entity id is passed only in the final call. The converter runs
        // only when the tags are non-null.
        Cursor.collect400000(this.cursor, 0L, 1, __id1, brand, __id2, category, __id3, __id3 != 0 ? this.listConverter.convertToDatabaseValue(categoryTags) : null, __id4, name);
        String type = entity.getType();
        int __id5 = type != null ? descriptionId : 0;
        String efficiencyLabelImageUrl = entity.getEfficiencyLabelImageUrl();
        int __id6 = efficiencyLabelImageUrl != null ? TopDealProductCursor.brandId : 0;
        String imageUrl = entity.getImageUrl();
        int __id7 = imageUrl != null ? titleId : 0;
        Long brandId = entity.getBrandId();
        int __id8 = brandId != null ? priceId : 0;
        Integer order = entity.getOrder();
        int __id9 = order != null ? orderId : 0;
        Integer dealDiscount = entity.getDealDiscount();
        int __id10 = dealDiscount != null ? ratingCountId : 0;
        Float dealDiscountAbsolute = entity.getDealDiscountAbsolute();
        int __id11 = dealDiscountAbsolute != null ? ratingId : 0;
        long created = entity.getCreated();
        long updated = entity.getUpdated();
        // Unused slots get id 0 and zero values. Booleans go in as 1 or 0. created and updated are
        // primitives, so they are always written.
        Cursor.collect313311(this.cursor, 0L, 0, __id5, type, __id6, efficiencyLabelImageUrl, __id7, imageUrl, 0, null, createdId, created, updatedId, updated, __id8, __id8 != 0 ? brandId.longValue() : 0L, __id9, __id9 != 0 ? order.intValue() : 0, __id10, __id10 != 0 ? dealDiscount.intValue() : 0, dealDiscountHotMarkerId, entity.getDealDiscountHotMarker() ? 1 : 0, __id11, __id11 != 0 ? dealDiscountAbsolute.floatValue() : 0.0f, 0, 0.0);
        Long categoryId = entity.getCategoryId();
        int __id12 = categoryId != null ? rankId : 0;
        Long baseProductId = entity.getBaseProductId();
        int __id13 = baseProductId != null ? discountId : 0;
        Float minPrice = entity.getMinPrice();
        int __id14 = minPrice != null ? scoreId : 0;
        Cursor.collect313311(this.cursor, 0L, 0, 0, (String) null, 0, (String) null, 0, (String) null, 0, null, __id12, __id12 != 0 ? categoryId.longValue() : 0L, sortNoId, entity.getProductId(), __id13, __id13 != 0 ? baseProductId.longValue() : 0L, isFeaturedId, entity.getDealDiscountTopMarker() ? 1 : 0, 0, 0, 0, 0, __id14, __id14 != 0 ? minPrice.floatValue() : 0.0f, 0, 0.0);
        Float relevance = entity.getRelevance();
        int __id15 = relevance != null ? shortScoreId : 0;
        // Only this call carries entity.getId(); an id of 0 makes ObjectBox assign a new id, which
        // is returned.
        long id = Cursor.collect313311(this.cursor, entity.getId(), 2, 0, (String) null, 0, (String) null, 0, (String) null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, __id15, __id15 != 0 ? relevance.floatValue() : 0.0f, 0, 0.0);
        // The id goes back onto the entity before the relation step, which needs the stored
        // entity's id.
        entity.setId(id);
        attachBoxStore(entity);
        // Stores changes to efficiencyLabels only after the row itself exists.
        checkApplyToManyToDb(entity.efficiencyLabels, EfficiencyLabel.class);
        return id;
    }

    static final class TopDealProductCursorFactory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new TopDealProductCursor(transaction, cursor, boxStore);
        }
    }
}

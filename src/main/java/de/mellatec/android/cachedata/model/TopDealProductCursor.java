/*
 * Writes TopDealProduct entities into an ObjectBox store through native collect calls. put reads
 * each getter and passes a property id of 0 for a null value, so the native side skips that slot.
 * It sends string values first with flag 1, then numbers and flags in two more calls, the last one
 * carrying the entity's id. After the write it stores the returned id on the entity, links the
 * entity to the store, and applies its efficiencyLabels to-many relation. The nested factory
 * builds one cursor per transaction and native cursor handle.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

public final class TopDealProductCursor extends Cursor<TopDealProduct> {
    /**
     * Shared id reader from the entity info, used by getId so the base Cursor can find an entity's
     * key.
     */
    private static final TopDealProductEntityInfo.TopDealProductIdGetter idGetter = TopDealProductEntityInfo.__ID_GETTER;

    /**
     * Each id comes from the property on the right. put() pairs values by these ids.
     */
    private static final int __ID_order = TopDealProductEntityInfo.order.id;
    /**
     * Each id is read once at class load from the entity info, so put pairs values with the ids
     * defined there.
     */
    private static final int __ID_created = TopDealProductEntityInfo.created.id;
    private static final int __ID_updated = TopDealProductEntityInfo.updated.id;
    private static final int __ID_brand = TopDealProductEntityInfo.brand.id;
    private static final int __ID_brandId = TopDealProductEntityInfo.brandId.id;
    private static final int __ID_category = TopDealProductEntityInfo.category.id;
    private static final int __ID_categoryId = TopDealProductEntityInfo.categoryId.id;
    private static final int __ID_categoryTags = TopDealProductEntityInfo.categoryTags.id;
    private static final int __ID_name = TopDealProductEntityInfo.name.id;
    private static final int __ID_type = TopDealProductEntityInfo.type.id;
    private static final int __ID_productId = TopDealProductEntityInfo.productId.id;
    private static final int __ID_baseProductId = TopDealProductEntityInfo.baseProductId.id;
    private static final int __ID_dealDiscount = TopDealProductEntityInfo.dealDiscount.id;
    private static final int __ID_dealDiscountAbsolute = TopDealProductEntityInfo.dealDiscountAbsolute.id;
    private static final int __ID_dealDiscountHotMarker = TopDealProductEntityInfo.dealDiscountHotMarker.id;
    private static final int __ID_dealDiscountTopMarker = TopDealProductEntityInfo.dealDiscountTopMarker.id;
    private static final int __ID_efficiencyLabelImageUrl = TopDealProductEntityInfo.efficiencyLabelImageUrl.id;
    private static final int __ID_imageUrl = TopDealProductEntityInfo.imageUrl.id;
    private static final int __ID_minPrice = TopDealProductEntityInfo.minPrice.id;
    private static final int __ID_relevance = TopDealProductEntityInfo.relevance.id;
    /**
     * Turns the categoryTags list into the single value stored for that property. Each cursor
     * holds its own converter.
     */
    private final ListStringConverter listConverter = new ListStringConverter();

    /**
     * Binds this cursor to the transaction and native cursor handle, using
     * TopDealProductEntityInfo for the schema.
     */
    public TopDealProductCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopDealProductEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TopDealProduct entity) {
        return idGetter.getId(entity);
    }

    /**
     * Points the entity at the store this cursor writes to. put calls it only after the id has
     * been set.
     */
    private void attachBoxStore(TopDealProduct entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    // Values are gathered over several native calls; the call with flag 2 completes the put and returns the id.
    @Override
    public long put(TopDealProduct entity) {
        String brand = entity.getBrand();
        // A null brand gives id 0, so the native call ignores that slot and stores no value rather
        // than an empty string. The same pattern repeats for every nullable getter below.
        int __id1 = brand != null ? __ID_brand : 0;
        String category = entity.getCategory();
        int __id2 = category != null ? __ID_category : 0;
        List categoryTags = entity.getCategoryTags();
        int __id3 = categoryTags != null ? __ID_categoryTags : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;
        // Flag 1 opens the put with id 0. categoryTags is converted only when its id is non-zero,
        // so a null list never reaches the converter.
        Cursor.collect400000(this.cursor, 0L, 1, __id1, brand, __id2, category, __id3, __id3 != 0 ? this.listConverter.convertToDatabaseValue(categoryTags) : null, __id4, name);
        String type = entity.getType();
        int __id5 = type != null ? __ID_type : 0;
        String efficiencyLabelImageUrl = entity.getEfficiencyLabelImageUrl();
        int __id6 = efficiencyLabelImageUrl != null ? __ID_efficiencyLabelImageUrl : 0;
        String imageUrl = entity.getImageUrl();
        int __id7 = imageUrl != null ? __ID_imageUrl : 0;
        Long brandId = entity.getBrandId();
        int __id8 = brandId != null ? __ID_brandId : 0;
        Integer order = entity.getOrder();
        int __id9 = order != null ? __ID_order : 0;
        Integer dealDiscount = entity.getDealDiscount();
        int __id10 = dealDiscount != null ? __ID_dealDiscount : 0;
        Float dealDiscountAbsolute = entity.getDealDiscountAbsolute();
        int __id11 = dealDiscountAbsolute != null ? __ID_dealDiscountAbsolute : 0;
        long created = entity.getCreated();
        long updated = entity.getUpdated();
        // created and updated are primitives, so their ids are always sent. The hot-marker boolean
        // is always written as 1 or 0. Unused slots get id 0 and a dummy value.
        Cursor.collect313311(this.cursor, 0L, 0, __id5, type, __id6, efficiencyLabelImageUrl, __id7, imageUrl, 0, null, __ID_created, created, __ID_updated, updated, __id8, __id8 != 0 ? brandId.longValue() : 0L, __id9, __id9 != 0 ? order.intValue() : 0, __id10, __id10 != 0 ? dealDiscount.intValue() : 0, __ID_dealDiscountHotMarker, entity.getDealDiscountHotMarker() ? 1 : 0, __id11, __id11 != 0 ? dealDiscountAbsolute.floatValue() : 0.0f, 0, 0.0);
        Long categoryId = entity.getCategoryId();
        int __id12 = categoryId != null ? __ID_categoryId : 0;
        Long baseProductId = entity.getBaseProductId();
        int __id13 = baseProductId != null ? __ID_baseProductId : 0;
        Float minPrice = entity.getMinPrice();
        int __id14 = minPrice != null ? __ID_minPrice : 0;
        // Middle call with flag 0 and empty string slots. It carries categoryId, the
        // always-present productId, baseProductId, the top marker as 1 or 0, and minPrice.
        Cursor.collect313311(this.cursor, 0L, 0, 0, (String) null, 0, (String) null, 0, (String) null, 0, null, __id12, __id12 != 0 ? categoryId.longValue() : 0L, __ID_productId, entity.getProductId(), __id13, __id13 != 0 ? baseProductId.longValue() : 0L, __ID_dealDiscountTopMarker, entity.getDealDiscountTopMarker() ? 1 : 0, 0, 0, 0, 0, __id14, __id14 != 0 ? minPrice.floatValue() : 0.0f, 0, 0.0);
        Float relevance = entity.getRelevance();
        int __id15 = relevance != null ? __ID_relevance : 0;
        // The entity's current id goes into this last call. An id of 0 asks the store to assign a
        // new one, and the returned id is the one actually used.
        long id = Cursor.collect313311(this.cursor, entity.getId(), 2, 0, (String) null, 0, (String) null, 0, (String) null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, __id15, __id15 != 0 ? relevance.floatValue() : 0.0f, 0, 0.0);
        // The id must be written back before the relation step, which needs the owner's key.
        entity.setId(id);
        attachBoxStore(entity);
        // Runs last so pending changes to efficiencyLabels are applied against the stored id
        // within the same transaction.
        checkApplyToManyToDb(entity.efficiencyLabels, EfficiencyLabel.class);
        return id;
    }

    /**
     * The entity info hands this factory to the store, which calls it whenever a TopDealProduct
     * cursor is needed.
     */
    static final class TopDealProductCursorFactory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new TopDealProductCursor(transaction, cursor, boxStore);
        }
    }
}

/*
 * Writes LastSeenEntity objects into ObjectBox through a cursor. put() splits the entity over five
 * native calls in a fixed order: two calls carry four strings each, then three calls carry numeric
 * values, and only the last one carries the real object ID and returns the stored ID. Each
 * property goes in as a pair of property ID and value, and a nullable value whose ID is set to 0
 * is left out of the write. Afterwards put() stores the ID back into the entity, gives it the box
 * store and applies pending changes of its efficiencyLabels relation.
 */
package de.mellatec.android.userdata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor class for {@link LastSeenEntity}.
 */
public final class LastSeenEntityCursor extends Cursor<LastSeenEntity> {
    /**
     * Builds a cursor for a given transaction and native cursor handle, so ObjectBox can open
     * cursors for this entity.
     */
    static final class Factory implements CursorFactory {
        @Override
        public Cursor createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new LastSeenEntityCursor(transaction, cursor, boxStore);
        }
    }
    /**
     * Reads the entity's object ID for getId().
     */
    private static final LastSeenEntityInfo.LastSeenEntityIdGetter ID_GETTER =
            LastSeenEntityInfo.__ID_GETTER;

    /**
     * Converts the categoryTags list into its stored form; it is called only when the list is
     * non-null.
     */
    private final ListStringConverter listConverter = new ListStringConverter();

    /**
     * Property IDs from the entity info; put() passes each one beside its value, and passes 0
     * instead when the value is null.
     */
    private static final int ID_ORDER =
            LastSeenEntityInfo.orderProperty.id;

    private static final int ID_CREATED =
            LastSeenEntityInfo.createdProperty.id;

    private static final int ID_UPDATED =
            LastSeenEntityInfo.updatedProperty.id;

    private static final int ID_BRAND =
            LastSeenEntityInfo.brandProperty.id;

    private static final int ID_BRAND_ID =
            LastSeenEntityInfo.brandIdProperty.id;

    private static final int ID_CATEGORY =
            LastSeenEntityInfo.categoryProperty.id;

    private static final int ID_CATEGORY_ID =
            LastSeenEntityInfo.categoryIdProperty.id;

    private static final int ID_CATEGORY_TAGS =
            LastSeenEntityInfo.categoryTagsProperty.id;

    private static final int ID_NAME =
            LastSeenEntityInfo.nameProperty.id;

    private static final int ID_TYPE =
            LastSeenEntityInfo.typeProperty.id;

    private static final int ID_OBJECT_TYPE =
            LastSeenEntityInfo.objectTypeProperty.id;

    private static final int ID_IMAGE_URL =
            LastSeenEntityInfo.imageUrlProperty.id;

    private static final int ID_LAST_SEEN =
            LastSeenEntityInfo.lastSeenProperty.id;

    private static final int ID_MIN_PRICE =
            LastSeenEntityInfo.minPriceProperty.id;

    private static final int ID_OFFER_COUNT =
            LastSeenEntityInfo.offerCountProperty.id;

    private static final int ID_COMBINED_GRADE =
            LastSeenEntityInfo.combinedGradeProperty.id;

    private static final int ID_EFFICIENCY_LABEL_IMAGE_URL =
            LastSeenEntityInfo.efficiencyLabelImageUrlProperty.id;

    private static final int ID_RATING_COUNT =
            LastSeenEntityInfo.ratingCountProperty.id;

    private static final int ID_DEAL_DISCOUNT =
            LastSeenEntityInfo.dealDiscountProperty.id;

    private static final int ID_DEAL_DISCOUNT_ABSOLUTE =
            LastSeenEntityInfo.dealDiscountAbsoluteProperty.id;

    private static final int ID_DEAL_DISCOUNT_HOT_MARKER =
            LastSeenEntityInfo.dealDiscountHotMarkerProperty.id;

    private static final int ID_DEAL_DISCOUNT_TOP_MARKER =
            LastSeenEntityInfo.dealDiscountTopMarkerProperty.id;

    public LastSeenEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LastSeenEntityInfo.INSTANCE, boxStore);
    }

    @Override
    protected long getId(LastSeenEntity entity) {
        return ID_GETTER.getId(entity);
    }

    private void setBoxStore(LastSeenEntity entity) {
        // Gives the entity the store it was written to, so its relations can use that store.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * @param entity The Entity for which to assign the ID
     */
    @Override
    public long put(LastSeenEntity entity) {
        // brand, category, category_tags, name
        String brand = entity.getBrand();
        // Example: a null brand gives idBrand 0, so the brand slot of the first call is skipped.
        int idBrand = brand != null ? ID_BRAND : 0;
        String category = entity.getCategory();
        int idCategory = category != null ? ID_CATEGORY : 0;
        List categoryTags = entity.getCategoryTags();
        int idCategoryTags = categoryTags != null ? ID_CATEGORY_TAGS : 0;
        String name = entity.getName();
        int idName = name != null ? ID_NAME : 0;

        // Flag 1: first call of a put that is split over several calls
        Cursor.collect400000(
                cursor, 0L, 1,
                idBrand, brand,
                idCategory, category,
                idCategoryTags, idCategoryTags != 0 ? listConverter.convertToDatabaseValue(categoryTags) : null,
                idName, name
        );

        // type, objectType, imageUrl, efficiencyLabelImageUrl
        String type = entity.getType();
        int idType = type != null ? ID_TYPE : 0;
        String objectType = entity.getObjectType();
        int idObjectType = objectType != null ? ID_OBJECT_TYPE : 0;
        String imageUrl = entity.getImageUrl();
        int idImageUrl = imageUrl != null ? ID_IMAGE_URL : 0;
        String efficiencyLabelImageUrl = entity.getEfficiencyLabelImageUrl();
        int idEfficiencyLabelImageUrl = efficiencyLabelImageUrl != null ? ID_EFFICIENCY_LABEL_IMAGE_URL : 0;

        // Flag 0 marks a middle call of the same put; the ID stays 0L because the real ID is
        // passed only in the last call.
        Cursor.collect400000(
                cursor, 0L, 0,
                idType, type,
                idObjectType, objectType,
                idImageUrl, imageUrl,
                idEfficiencyLabelImageUrl, efficiencyLabelImageUrl);

        // Boxed getters: a null wrapper means the property is absent, so it is unboxed only when
        // its ID is non-zero, because unboxing a null would throw.
        Long brandId = entity.getBrandId();
        int idBrandId = brandId != null ? ID_BRAND_ID : 0;
        Integer order = entity.getOrder();
        int idOrder = order != null ? ID_ORDER : 0;
        Integer ratingCount = entity.getRatingCount();
        int idRatingCount = ratingCount != null ? ID_RATING_COUNT : 0;
        Float minPrice = entity.getMinPrice();
        int idMinPrice = minPrice != null ? ID_MIN_PRICE : 0;

        // Slot layout: four object slots, three long slots, three int slots, one float slot and
        // one double slot. Here the object slots are unused, created, updated and brandId take the
        // long slots, order, offerCount and ratingCount take the int slots, and minPrice takes the
        // float slot. created, updated and offerCount are always written.
        Cursor.collect313311(
                cursor, 0L, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                ID_CREATED, entity.getCreated(),
                ID_UPDATED, entity.getUpdated(),
                idBrandId, idBrandId != 0 ? brandId.longValue() : 0L,
                idOrder, idOrder != 0 ? order.intValue() : 0,
                ID_OFFER_COUNT, entity.getOfferCount(),
                idRatingCount, idRatingCount != 0 ? ratingCount.intValue() : 0,
                idMinPrice, idMinPrice != 0 ? minPrice.floatValue() : 0.0F,
                0, 0.0);

        // categoryId, lastSeen and dealDiscount fill the long slots of this call, the two markers
        // go into int slots as 1 or 0, and combinedGrade takes the float slot.
        Long categoryId = entity.getCategoryId();
        int idCategoryId = categoryId != null ? ID_CATEGORY_ID : 0;
        Integer dealDiscount = entity.getDealDiscount();
        int idDealDiscount = dealDiscount != null ? ID_DEAL_DISCOUNT : 0;
        Float combinedGrade = entity.getCombinedGrade();
        int idCombinedGrade = combinedGrade != null ? ID_COMBINED_GRADE : 0;

        // dealDiscount is written through a long slot
        Cursor.collect313311(
                cursor, 0L, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                idCategoryId, idCategoryId != 0 ? categoryId.longValue() : 0L,
                ID_LAST_SEEN, entity.getLastSeen(),
                idDealDiscount, idDealDiscount != 0 ? dealDiscount.intValue() : 0L,
                ID_DEAL_DISCOUNT_HOT_MARKER, entity.getDealDiscountHotMarker() ? 1 : 0,
                ID_DEAL_DISCOUNT_TOP_MARKER, entity.getDealDiscountTopMarker() ? 1 : 0,
                0, 0,
                idCombinedGrade, idCombinedGrade != 0 ? combinedGrade.floatValue() : 0.0F,
                0, 0.0);

        // dealDiscountAbsolute is the only value left for the final call, which carries the real
        // object ID.
        Float dealDiscountAbsolute = entity.getDealDiscountAbsolute();
        // Each numeric call has a single float slot: minPrice and combinedGrade used the two
        // before, so this third float needs a call of its own.
        int idDealDiscountAbsolute = dealDiscountAbsolute != null ? ID_DEAL_DISCOUNT_ABSOLUTE : 0;

        // Flag 2: last call, returns the object ID
        long rowId = Cursor.collect313311(
                cursor, entity.getObjectId(), 2,
                0, null,
                0, null,
                0, null,
                0, null,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                idDealDiscountAbsolute,
                idDealDiscountAbsolute != 0 ? dealDiscountAbsolute.floatValue() : 0.0F,
                0, 0.0);

        // Hand the now available object ID back to the entity.
        entity.setObjectId(rowId);
        // Runs after setObjectId, so the relation below is applied with the owner's ID known.
        setBoxStore(entity);
        // Applies pending changes of the efficiencyLabels to-many relation as part of this put.
        checkApplyToManyToDb(entity.efficiencyLabels, EfficiencyLabel.class);
        return rowId;
    }
}

/*
 * Writes a NotedEntity to ObjectBox with five chained collect calls and links its relations. put
 * first saves an unsaved NoteList target, so the to-one id is known when the last call stores
 * noteListId. It then records the scalar fields, writes the new key into objectId, attaches the
 * box store and applies pending efficiency-label changes. Null wrapper values become property id
 * 0, so their slots stay empty, and boolean flags are stored as 1 or 0.
 */
package de.mellatec.android.userdata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import java.util.List;

import io.objectbox.internal.CursorFactory;

// Database entity has relations
public final class NotedEntityCursor extends Cursor<NotedEntity> {

    /**
     * The store uses this factory to build a cursor for each transaction. It only forwards the
     * transaction, native handle and store.
     */
    static final class Factory implements CursorFactory {
        @Override
        public Cursor<NotedEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NotedEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared id getter that getId delegates to.
     */
    private static final NotedEntityInfo.NotedEntityIdGetter ID_GETTER = NotedEntityInfo.idGetter;

    /**
     * Numeric property ids, cached when the class loads. They name the column of each value passed
     * to the native calls, and 0 is used in their place for null values.
     */
    private static final int __ID_order = NotedEntityInfo.orderProperty.id;
    private static final int __ID_created = NotedEntityInfo.createdProperty.id;
    private static final int __ID_updated = NotedEntityInfo.updatedProperty.id;
    private static final int __ID_brand = NotedEntityInfo.brandProperty.id;
    private static final int __ID_brandId = NotedEntityInfo.brandIdProperty.id;
    private static final int __ID_category = NotedEntityInfo.categoryProperty.id;
    private static final int __ID_categoryId = NotedEntityInfo.categoryIdProperty.id;
    private static final int __ID_categoryTags = NotedEntityInfo.categoryTagsProperty.id;
    private static final int __ID_name = NotedEntityInfo.nameProperty.id;
    private static final int __ID_type = NotedEntityInfo.typeProperty.id;
    private static final int __ID_objectType = NotedEntityInfo.objectTypeProperty.id;
    private static final int __ID_userListEntryId = NotedEntityInfo.userListEntryIdProperty.id;
    private static final int __ID_imageUrl = NotedEntityInfo.imageUrlProperty.id;
    private static final int __ID_whenNoted = NotedEntityInfo.whenNotedProperty.id;
    private static final int __ID_minPrice = NotedEntityInfo.minPriceProperty.id;
    private static final int __ID_isDeleted = NotedEntityInfo.isDeletedProperty.id;
    private static final int __ID_notedPrice = NotedEntityInfo.notedPriceProperty.id;
    private static final int __ID_offerCount = NotedEntityInfo.offerCountProperty.id;
    private static final int __ID_combinedGrade = NotedEntityInfo.combinedGradeProperty.id;
    private static final int __ID_efficiencyLabelImageUrl = NotedEntityInfo.efficiencyLabelImageUrlProperty.id;
    private static final int __ID_ratingCount = NotedEntityInfo.ratingCountProperty.id;
    private static final int __ID_dealDiscount = NotedEntityInfo.dealDiscountProperty.id;
    private static final int __ID_dealDiscountAbsolute = NotedEntityInfo.dealDiscountAbsoluteProperty.id;
    private static final int __ID_dealDiscountHotMarker = NotedEntityInfo.dealDiscountHotMarkerProperty.id;
    private static final int __ID_dealDiscountTopMarker = NotedEntityInfo.dealDiscountTopMarkerProperty.id;
    private static final int __ID_noteListId = NotedEntityInfo.noteListIdProperty.id;

    /**
     * Turns the category tag list into one stored string. Each cursor has its own instance.
     */
    private final ListStringConverter categoryTagsConverter = new ListStringConverter();

    public NotedEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NotedEntityInfo.instance, boxStore);
    }

    @Override
    protected long getId(NotedEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Attaches the entity to this cursor's box store.
     */
    private void attachBoxStore(NotedEntity entity) {
        // boxStoreForEntities comes from the base Cursor. Setting it on the entity lets its
        // relations resolve through the same store after the put.
        entity.__boxStore = boxStoreForEntities;
    }

    @Override
    public long put(NotedEntity entity) {
        ToOne<NoteList> noteList = entity.noteList;
        // Only a target that still needs saving is put. After that, the ToOne can supply its
        // target id for the final collect call.
        if (noteList != null && noteList.internalRequiresPutTarget()) {
            // The relation cursor is closed in finally, so it is released even if putting the
            // target throws.
            Cursor<NoteList> targetCursor = getRelationTargetCursor(NoteList.class);
            try {
                noteList.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String brand = entity.getBrand();
        int brandIndex = brand != null ? __ID_brand : 0;
        String category = entity.getCategory();
        int categoryIndex = category != null ? __ID_category : 0;
        List<String> tags = entity.getCategoryTags();
        int tagsIndex = tags != null ? __ID_categoryTags : 0;
        String name = entity.getName();
        int nameIndex = name != null ? __ID_name : 0;
        // The conversion runs only for a non-null list, so the converter never receives null.
        String tagsStr = tagsIndex != 0 ? categoryTagsConverter.convertToDatabaseValue(tags) : null;
        // Flag 1 opens a new record. This call carries the first group of four strings.
        collect400000(this.cursor, 0, 1, brandIndex, brand, categoryIndex, category, tagsIndex,
                tagsStr, nameIndex, name);
        String type = entity.getType();
        int typeIndex = type != null ? __ID_type : 0;
        String objectType = entity.getObjectType();
        int objectTypeIndex = objectType != null ? __ID_objectType : 0;
        String imageUrl = entity.getImageUrl();
        int imageIndex = imageUrl != null ? __ID_imageUrl : 0;
        String efficiencyLabelImageUrl = entity.getEfficiencyLabelImageUrl();
        int efficiencyLabelImageUrlIndex = efficiencyLabelImageUrl != null ? __ID_efficiencyLabelImageUrl : 0;
        // Flag 0 adds the second group of strings without completing the record.
        collect400000(this.cursor, 0, 0, typeIndex, type, objectTypeIndex, objectType,
                imageIndex, imageUrl, efficiencyLabelImageUrlIndex, efficiencyLabelImageUrl);
        Long brandId = entity.getBrandId();
        int brandIdIndex = brandId != null ? __ID_brandId : 0;
        Integer order = entity.getOrder();
        int orderIndex = order != null ? __ID_order : 0;
        Integer ratingCount = entity.getRatingCount();
        int ratingCountIndex = ratingCount != null ? __ID_ratingCount : 0;
        Float minPrice = entity.getMinPrice();
        int minPriceIndex = minPrice != null ? __ID_minPrice : 0;
        // Fills only the longs created, updated and brandId, the ints order, offerCount and
        // ratingCount, and the float minPrice. Every string, byte-array and double slot passes id
        // 0. offerCount is written unconditionally, while a null ratingCount gives index 0 and
        // value 0.
        collect313311(this.cursor, 0, 0, 0, null, 0,
                null, 0, null, 0, null,
                __ID_created, entity.getCreated(), __ID_updated, entity.getUpdated(), brandIdIndex,
                brandIdIndex != 0 ? brandId : 0, orderIndex, orderIndex != 0 ? order : 0,
                __ID_offerCount, entity.getOfferCount(), ratingCountIndex, ratingCountIndex != 0 ? ratingCount : 0, minPriceIndex, minPriceIndex != 0 ? minPrice : 0, 0, 0);
        Long categoryId = entity.getCategoryId();
        int categoryIdIndex = categoryId != null ? __ID_categoryId : 0;
        Long userListEntryId = entity.getUserListEntryId();
        int userListEntryIdIndex = userListEntryId != null ? __ID_userListEntryId : 0;
        Long whenNoted = entity.getWhenNoted();
        int whenNotedIndex = whenNoted != null ? __ID_whenNoted : 0;
        Integer dealDiscount = entity.getDealDiscount();
        int dealDiscountIndex = dealDiscount != null ? __ID_dealDiscount : 0;
        Float notedPrice = entity.getNotedPrice();
        int notedPriceIndex = notedPrice != null ? __ID_notedPrice : 0;
        // Second numeric batch, still with flag 0. Longs: categoryId, userListEntryId and
        // whenNoted. Ints: dealDiscount, isDeleted and the hot marker. Float: notedPrice. For
        // example, a deleted entity with no noted price writes isDeleted as 1 and skips notedPrice
        // with index 0.
        collect313311(this.cursor, 0, 0, 0, null, 0,
                null, 0, null, 0, null,
                categoryIdIndex, categoryIdIndex != 0 ? categoryId : 0, userListEntryIdIndex,
                userListEntryIdIndex != 0 ? userListEntryId : 0, whenNotedIndex,
                whenNotedIndex != 0 ? whenNoted : 0, dealDiscountIndex,
                dealDiscountIndex != 0 ? dealDiscount : 0, __ID_isDeleted,
                entity.isDeleted() ? 1 : 0, __ID_dealDiscountHotMarker,
                entity.getDealDiscountHotMarker() ? 1 : 0, notedPriceIndex,
                notedPriceIndex != 0 ? notedPrice : 0, 0, 0);
        Float combinedGrade = entity.getCombinedGrade();
        int combinedGradeIndex = combinedGrade != null ? __ID_combinedGrade : 0;
        Float dealDiscountAbsolute = entity.getDealDiscountAbsolute();
        int dealDiscountAbsoluteIndex = dealDiscountAbsolute != null ? __ID_dealDiscountAbsolute : 0;
        // Flag 2 completes the record, keyed by getObjectId(); a key of 0 makes the store assign
        // one. The long slots carry noteListId and the top marker as 1 or 0. The float slots carry
        // combinedGrade and dealDiscountAbsolute, and the remaining float and double slots stay
        // empty.
        long insertedId = collect002033(this.cursor, entity.getObjectId(), 2, __ID_noteListId,
                entity.noteList.getTargetId(), __ID_dealDiscountTopMarker,
                entity.getDealDiscountTopMarker() ? 1 : 0, combinedGradeIndex,
                combinedGradeIndex != 0 ? combinedGrade : 0, dealDiscountAbsoluteIndex,
                dealDiscountAbsoluteIndex != 0 ? dealDiscountAbsolute : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The returned key is stored in objectId before relations are applied, so the to-many
        // update below sees the saved key.
        entity.setObjectId(insertedId);
        attachBoxStore(entity);
        // Writes any pending changes of the efficiency-label to-many relation, with
        // EfficiencyLabel as the target type.
        checkApplyToManyToDb(entity.efficiencyLabels, EfficiencyLabel.class);
        return insertedId;
    }
}

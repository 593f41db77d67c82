/*
 * Maps a CategoryTopItem's properties onto ObjectBox property ids and writes them in one put made
 * of three chained collect calls. Each nullable value is paired with its id or with 0, and a 0 id
 * makes the store skip that slot, so null fields are not written. The first call opens the put,
 * the second adds to it and the third completes it with the object id. The returned id goes back
 * onto the entity before the store is attached and the efficiencyLabels relation is applied.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

/**
 * ObjectBox cursor that writes {@link CategoryTopItem} entities.
 */
public final class CategoryTopItemCursor extends Cursor<CategoryTopItem> {
    /**
     * Id getter that getId uses to read an entity's id without writing anything.
     */
    private static final CategoryTopItemInfo.CategoryTopItemIdGetter entityInfo = CategoryTopItemInfo.idGetter;
    private static final int __ID_order = CategoryTopItemInfo.orderProperty.id;
    private static final int __ID_created = CategoryTopItemInfo.createdProperty.id;
    private static final int __ID_updated = CategoryTopItemInfo.updatedProperty.id;
    private static final int __ID_brand = CategoryTopItemInfo.brandProperty.id;
    private static final int __ID_brandId = CategoryTopItemInfo.brandIdProperty.id;
    private static final int __ID_category = CategoryTopItemInfo.categoryProperty.id;
    private static final int __ID_categoryId = CategoryTopItemInfo.categoryIdProperty.id;
    private static final int __ID_categoryTags = CategoryTopItemInfo.categoryTagsProperty.id;
    private static final int __ID_name = CategoryTopItemInfo.nameProperty.id;
    private static final int __ID_type = CategoryTopItemInfo.typeProperty.id;
    private static final int __ID_imageUrl = CategoryTopItemInfo.imageUrlProperty.id;
    private static final int __ID_minPrice = CategoryTopItemInfo.minPriceProperty.id;
    private static final int __ID_nodeCategoryId = CategoryTopItemInfo.nodeCategoryIdProperty.id;
    private static final int __ID_efficiencyLabelImageUrl = CategoryTopItemInfo.efficiencyLabelImageUrlProperty.id;

    /**
     * Lets ObjectBox create this cursor for a given transaction and native cursor handle.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor<CategoryTopItem> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CategoryTopItemCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Turns categoryTags into the value for a string slot; it is called only for a non-null list.
     */
    private final ListStringConverter listConverter = new de.mellatec.android.data.helpers.ListStringConverter();

    public CategoryTopItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CategoryTopItemInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CategoryTopItem entity) {
        return entityInfo.getId(entity);
    }

    /**
     * Sets the entity's __boxStore to this cursor's store so its relation fields can reach the
     * store.
     */
    private void attachBoxStore(CategoryTopItem entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Writes the entity's properties in batches and returns the id assigned by the store.
     */
    @Override
    public long put(CategoryTopItem entity) {
        String brand = entity.getBrand();
        // Example: a null brand gives __id1 = 0, so the brand slot below is skipped; the same
        // pattern holds for every nullable field.
        int __id1 = brand != null ? __ID_brand : 0;
        String category = entity.getCategory();
        int __id2 = category != null ? __ID_category : 0;
        List categoryTags = entity.getCategoryTags();
        int propertyId = categoryTags != null ? __ID_categoryTags : 0;
        String name = entity.getName();
        int __id3 = name != null ? __ID_name : 0;
        // Flag 1 opens the put, and the 0L key is not used until the put completes; brand,
        // category, the converted tags and name fill the four string slots.
        collect400000(cursor, 0L, 1, __id1, brand, __id2, category, propertyId,
                propertyId != 0 ? listConverter.convertToDatabaseValue(categoryTags) : null, __id3, name);
        String type = entity.getType();
        int __id6 = type != null ? __ID_type : 0;
        String imageUrl = entity.getImageUrl();
        int __id7 = imageUrl != null ? __ID_imageUrl : 0;
        String efficiencyLabelImageUrl = entity.getEfficiencyLabelImageUrl();
        int __id5 = efficiencyLabelImageUrl != null ? __ID_efficiencyLabelImageUrl : 0;
        Long brandId = entity.getBrandId();
        int propertyId2 = brandId != null ? __ID_brandId : 0;
        Integer order = entity.getOrder();
        int propertyId3 = order != null ? __ID_order : 0;
        Float minPrice = entity.getMinPrice();
        int propertyId4 = minPrice != null ? __ID_minPrice : 0;
        // Flag 0 continues the put: three strings, the unused byte-array slot, then created,
        // updated and brandId as longs, order in the first int slot, and minPrice as the float.
        // created and updated have no null check. A null order gives propertyId3 = 0, and the 0
        // passed with it is ignored.
        collect313311(cursor, 0L, 0, __id6, type, __id7, imageUrl, __id5, efficiencyLabelImageUrl, 0, null,
                __ID_created, entity.getCreated(), __ID_updated, entity.getUpdated(), propertyId2,
                propertyId2 != 0 ? brandId.longValue() : 0L, propertyId3, propertyId3 != 0 ? order.intValue() : 0,
                0, 0, 0, 0, propertyId4, propertyId4 != 0 ? minPrice.floatValue() : 0.0F, 0, 0.0);
        Long categoryId = entity.getCategoryId();
        int __id_categoryId = categoryId != null ? __ID_categoryId : 0;
        Long nodeCategoryId = entity.getNodeCategoryId();
        int __id8 = nodeCategoryId != null ? __ID_nodeCategoryId : 0;
        // Flag 2 completes the put keyed by objectId; categoryId and nodeCategoryId use two of the
        // four long slots.
        long __assignedId = collect004000(cursor, entity.getObjectId(), 2, __id_categoryId,
                __id_categoryId != 0 ? categoryId.longValue() : 0L, __id8,
                __id8 != 0 ? nodeCategoryId.longValue() : 0L, 0, 0L, 0, 0L);
        entity.setObjectId(__assignedId);
        attachBoxStore(entity);
        // Runs after setObjectId because the relation is stored against this id.
        checkApplyToManyToDb(entity.efficiencyLabels, EfficiencyLabel.class);
        return __assignedId;
    }
}

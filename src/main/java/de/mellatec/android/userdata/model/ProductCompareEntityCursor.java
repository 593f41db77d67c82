/*
 * Stores a ProductCompareEntity in ObjectBox with a single collect call that opens and completes
 * the record (flag 3), keyed by objectId. objectType, imageUrl and brandAndName fill the three
 * string slots and are skipped when null. created, updated and order fill the long slots. The
 * returned key is written back to objectId.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class ProductCompareEntityCursor extends Cursor<ProductCompareEntity> {

    static final class Factory implements CursorFactory {
        @Override
        public Cursor<ProductCompareEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductCompareEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared id getter that getId delegates to.
     */
    private static final ProductCompareEntityInfo.ProductCompareEntityIdGetter ID_GETTER = ProductCompareEntityInfo.idGetter;

    /**
     * Property ids cached when the class loads, for use as column ids in put.
     */
    private static final int __ID_order = ProductCompareEntityInfo.orderProperty.id;
    private static final int __ID_created = ProductCompareEntityInfo.createdProperty.id;
    private static final int __ID_updated = ProductCompareEntityInfo.updatedProperty.id;
    private static final int __ID_objectType = ProductCompareEntityInfo.objectTypeProperty.id;
    private static final int __ID_imageUrl = ProductCompareEntityInfo.imageUrlProperty.id;
    private static final int __ID_brandAndName = ProductCompareEntityInfo.brandAndNameProperty.id;

    public ProductCompareEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductCompareEntityInfo.instance, boxStore);
    }

    @Override
    protected long getId(ProductCompareEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ProductCompareEntity entity) {
        String objectType = entity.getObjectType();
        int objectTypeIndex = objectType != null ? __ID_objectType : 0;
        String imageUrl = entity.getImageUrl();
        int imageUrlIndex = imageUrl != null ? __ID_imageUrl : 0;
        String brandAndName = entity.getBrandAndName();
        int brandAndNameIndex = brandAndName != null ? __ID_brandAndName : 0;
        Integer order = entity.getOrder();
        int orderIndex = order != null ? __ID_order : 0;
        // Only created, updated and order fill numeric slots. order goes into the third long slot
        // and is widened to long, not placed in an int slot. A null order gives index 0 and value
        // 0L. All int, float and double slots stay empty, and a key of 0 makes the store assign a
        // new id.
        long insertedId = collect313311(this.cursor, entity.getObjectId(), 3, objectTypeIndex, objectType, imageUrlIndex,
                imageUrl, brandAndNameIndex, brandAndName, 0, null,
                __ID_created, entity.getCreated(), __ID_updated, entity.getUpdated(), orderIndex,
                orderIndex != 0 ? order : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the key back means later puts of this object update the same record.
        entity.setObjectId(insertedId);
        return insertedId;
    }
}

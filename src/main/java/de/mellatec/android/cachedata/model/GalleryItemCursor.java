package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor that writes {@link GalleryItem} entities.
 */
public final class GalleryItemCursor extends Cursor<GalleryItem> {
    private static final GalleryItemInfo.GalleryItemIdGetter entityInfo = GalleryItemInfo.idGetter;
    private static final int integerValueId = GalleryItemInfo.orderProperty.id;
    private static final int longValueId = GalleryItemInfo.createdProperty.id;
    private static final int secondLongValueId = GalleryItemInfo.updatedProperty.id;
    private static final int nameId = GalleryItemInfo.itemTypeProperty.id;
    private static final int urlId = GalleryItemInfo.thumbnailUrlProperty.id;
    private static final int codeId = GalleryItemInfo.imageUrlProperty.id;
    private static final int labelId = GalleryItemInfo.purposeProperty.id;
    private static final int booleanId = GalleryItemInfo.widthProperty.id;
    private static final int extraLongId = GalleryItemInfo.heightProperty.id;
    private static final int pathId = GalleryItemInfo.videoTypeProperty.id;
    private static final int typeId = GalleryItemInfo.videoIdProperty.id;
    private static final int sizeId = GalleryItemInfo.videoUrlProperty.id;

    static final class Factory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor<GalleryItem> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GalleryItemCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public GalleryItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GalleryItemInfo.instance, boxStore);
    }

    @Override
    public long getId(GalleryItem entity) {
        return entityInfo.getId(entity);
    }

    /**
     * Writes the entity's properties in batches and returns the id assigned by the store.
     */
    @Override
    public long put(GalleryItem entity) {
        String itemType = entity.getItemType();
        int __id1 = itemType != null ? nameId : 0;
        String thumbnailUrl = entity.getThumbnailUrl();
        int __id2 = thumbnailUrl != null ? urlId : 0;
        String imageUrl = entity.getImageUrl();
        int __id3 = imageUrl != null ? codeId : 0;
        String purpose = entity.getPurpose();
        int __id4 = purpose != null ? labelId : 0;
        // First call (flag 1, key 0) with four nullable strings. Each one is skipped through id 0
        // when it is null.
        collect400000(cursor, 0L, 1, __id1, itemType, __id2, thumbnailUrl, __id3, imageUrl, __id4, purpose);
        String videoType = entity.getVideoType();
        int __id5 = videoType != null ? pathId : 0;
        String videoId = entity.getVideoId();
        int __id6 = videoId != null ? typeId : 0;
        String videoUrl = entity.getVideoUrl();
        int __id7 = videoUrl != null ? sizeId : 0;
        Integer order = entity.getOrder();
        int propertyId = order != null ? integerValueId : 0;
        // Final call (flag 2) with the three video strings and the scalars. width and height go in
        // int slots under the width and height property ids. They have no null check, and neither
        // do created and updated. order is skipped when null. The call returns the assigned id.
        long collect313311 = collect313311(cursor, entity.getId(), 2, __id5, videoType, __id6, videoId, __id7,
                videoUrl, 0, null, longValueId, entity.getCreated(), secondLongValueId, entity.getUpdated(),
                propertyId, propertyId != 0 ? order.intValue() : 0L, booleanId, entity.getWidth(), extraLongId,
                entity.getHeight(), 0, 0, 0, 0.0F, 0, 0.0);
        // Keeping the assigned id on the entity makes a later put update this record.
        entity.setId(collect313311);
        return collect313311;
    }
}

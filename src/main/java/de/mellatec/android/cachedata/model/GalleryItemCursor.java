/*
 * Writes a GalleryItem to ObjectBox in two collect calls. Its seven strings exceed the string
 * slots of either call, so four go in the opening call and three in the completing one. Each
 * nullable value is paired with its property id or with 0, which makes the store skip it. The id
 * returned by the completing call is set on the entity and returned.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor that writes {@link GalleryItem} entities.
 */
public final class GalleryItemCursor extends Cursor<GalleryItem> {
    private static final GalleryItemInfo.GalleryItemIdGetter entityInfo = GalleryItemInfo.idGetter;
    private static final int __ID_order = GalleryItemInfo.orderProperty.id;
    private static final int __ID_created = GalleryItemInfo.createdProperty.id;
    private static final int __ID_updated = GalleryItemInfo.updatedProperty.id;
    private static final int __ID_itemType = GalleryItemInfo.itemTypeProperty.id;
    private static final int __ID_thumbnailUrl = GalleryItemInfo.thumbnailUrlProperty.id;
    private static final int __ID_imageUrl = GalleryItemInfo.imageUrlProperty.id;
    private static final int __ID_purpose = GalleryItemInfo.purposeProperty.id;
    private static final int __ID_width = GalleryItemInfo.widthProperty.id;
    private static final int __ID_height = GalleryItemInfo.heightProperty.id;
    private static final int __ID_videoType = GalleryItemInfo.videoTypeProperty.id;
    private static final int __ID_videoId = GalleryItemInfo.videoIdProperty.id;
    private static final int __ID_videoUrl = GalleryItemInfo.videoUrlProperty.id;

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
        int __id1 = itemType != null ? __ID_itemType : 0;
        String thumbnailUrl = entity.getThumbnailUrl();
        int __id2 = thumbnailUrl != null ? __ID_thumbnailUrl : 0;
        String imageUrl = entity.getImageUrl();
        int __id3 = imageUrl != null ? __ID_imageUrl : 0;
        String purpose = entity.getPurpose();
        int __id4 = purpose != null ? __ID_purpose : 0;
        // Flag 1 opens the put with itemType, thumbnailUrl, imageUrl and purpose in the four
        // string slots.
        collect400000(cursor, 0L, 1, __id1, itemType, __id2, thumbnailUrl, __id3, imageUrl, __id4, purpose);
        String videoType = entity.getVideoType();
        int __id5 = videoType != null ? __ID_videoType : 0;
        String videoId = entity.getVideoId();
        int __id6 = videoId != null ? __ID_videoId : 0;
        String videoUrl = entity.getVideoUrl();
        int __id7 = videoUrl != null ? __ID_videoUrl : 0;
        Integer order = entity.getOrder();
        int propertyId = order != null ? __ID_order : 0;
        // Flag 2 completes the put keyed by the entity id. order takes the third long slot after
        // created and updated, so its int value is widened to long, and 0L is sent when it is
        // null. width and height take two int slots without null checks, and the float and double
        // slots stay unused. Example: order 5 is sent as 5L.
        long collect313311 = collect313311(cursor, entity.getId(), 2, __id5, videoType, __id6, videoId, __id7,
                videoUrl, 0, null, __ID_created, entity.getCreated(), __ID_updated, entity.getUpdated(),
                propertyId, propertyId != 0 ? order.intValue() : 0L, __ID_width, entity.getWidth(), __ID_height,
                entity.getHeight(), 0, 0, 0, 0.0F, 0, 0.0);
        // A new item receives the id the store assigned.
        entity.setId(collect313311);
        return collect313311;
    }
}

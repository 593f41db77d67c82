/*
 * Writes a TopCategory into the ObjectBox store with a single collect call, since its two strings,
 * the two timestamps, order and relevance all fit in one call's slots. Because there is only one
 * call, it carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE along with the entity id. Its return
 * value is the assigned id, which is set back on the entity.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TopCategoryCursor extends Cursor<TopCategory> {
    /**
     * ObjectBox calls this to make a TopCategoryCursor for a transaction and a native cursor
     * handle.
     */
    static final class Factory implements CursorFactory<TopCategory> {
        @Override
        public Cursor<TopCategory> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TopCategoryCursor(tx, cursor, boxStore);
        }
    }
    private static final TopCategoryEntityInfo.TopCategoryIdGetter ID_GETTER = TopCategoryEntityInfo.__ID_GETTER;

    private static final int __ID_description = TopCategoryEntityInfo.description.id;
    private static final int __ID_imageUrl = TopCategoryEntityInfo.imageUrl.id;

    private static final int __ID_order = TopCategoryEntityInfo.order.id;
    private static final int __ID_created = TopCategoryEntityInfo.created.id;
    private static final int __ID_updated = TopCategoryEntityInfo.updated.id;

    private static final int __ID_relevance = TopCategoryEntityInfo.relevance.id;

    public TopCategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TopCategoryEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(TopCategory entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TopCategory entity) {
        // A null value gives slot id 0, so the property is skipped instead of stored as null.
        // getCreated() and getUpdated() have fixed ids and are always written.
        String description = entity.getDescription();
        int __id_description = description != null ? __ID_description : 0;
        String imageUrl = entity.getImageUrl();
        int __id_imageUrl = imageUrl != null ? __ID_imageUrl : 0;
        Integer order = entity.getOrder();
        int __id_order = order != null ? __ID_order : 0;
        Float relevance = entity.getRelevance();
        int __id_relevance = relevance != null ? __ID_relevance : 0;
        // Example: a null order gives slot id 0 and value 0, so order is left unset, while a
        // non-null relevance is unboxed and written under its id. An entity id of 0 makes
        // ObjectBox assign a new one.
        long __assignedId = collect313311(
                this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_description, description,
                __id_imageUrl, imageUrl,
                0, null,
                0, null,
                __ID_created, entity.getCreated(),
                __ID_updated, entity.getUpdated(),
                __id_order, __id_order != 0 ? order : 0,
                0, 0,
                0, 0,
                0, 0,
                __id_relevance, __id_relevance != 0 ? relevance : 0,
                0, 0
        );
        // Lets the next put of the same object update this record.
        entity.setId(__assignedId);
        return __assignedId;
    }

}

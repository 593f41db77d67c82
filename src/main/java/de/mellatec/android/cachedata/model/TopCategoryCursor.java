package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes a TopCategory. All its values fit in one collect call, so this put opens and closes in a
 * single step.
 */
public final class TopCategoryCursor extends Cursor<TopCategory> {
    static final class Factory implements CursorFactory<TopCategory> {
        @Override
        public Cursor<TopCategory> createCursor(Transaction tx, long cursor, BoxStore boxStoreDars) {
            return new TopCategoryCursor(tx, cursor, boxStoreDars);
        }
    }
    private static final TopCategoryEntityInfo.TopCategoryIdGetter ID_GETTER = TopCategoryEntityInfo.__ID_GETTER;

    private static final int __ID_nameResult = TopCategoryEntityInfo.description.id;
    private static final int __ID_urlResult = TopCategoryEntityInfo.imageUrl.id;

    private static final int __ID_parentIdResult = TopCategoryEntityInfo.order.id;
    private static final int __ID_rankResult = TopCategoryEntityInfo.created.id;
    private static final int __ID_countResult = TopCategoryEntityInfo.updated.id;

    private static final int __ID_scoreResult = TopCategoryEntityInfo.relevance.id;

    public TopCategoryCursor(Transaction tx, long cursor, BoxStore boxStoreDars) {
        super(tx, cursor, TopCategoryEntityInfo.__INSTANCE, boxStoreDars);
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
        String nameResult = entity.getDescription();
        int __id_nameResult = nameResult != null ? __ID_nameResult : 0;
        String urlResult = entity.getImageUrl();
        int __id_urlResult = urlResult != null ? __ID_urlResult : 0;
        Integer parentIdResult = entity.getOrder();
        int __id_parentIdResult = parentIdResult != null ? __ID_parentIdResult : 0;
        Float scoreResult = entity.getRelevance();
        int __id_scoreResult = scoreResult != null ? __ID_scoreResult : 0;
        // PUT_FLAG_FIRST and PUT_FLAG_COMPLETE are combined because no further collect call
        // follows. An entity id of 0 lets the store assign one.
        long __assignedId = collect313311(
                this.cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id_nameResult, nameResult,
                __id_urlResult, urlResult,
                0, null,
                0, null,
                __ID_rankResult, entity.getCreated(),
                __ID_countResult, entity.getUpdated(),
                __id_parentIdResult, __id_parentIdResult != 0 ? parentIdResult : 0,
                0, 0,
                0, 0,
                0, 0,
                __id_scoreResult, __id_scoreResult != 0 ? scoreResult : 0,
                0, 0
        );
        // Written back so a later put of this object updates the same record.
        entity.setId(__assignedId);
        return __assignedId;
    }

}

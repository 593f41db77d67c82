/*
 * Writes NoteList objects into ObjectBox through a cursor. put() fits all properties into one
 * native call with flag 3, which both starts and finishes the write, passes the entity's ID and
 * returns the stored ID. It then stores that ID back into the entity, gives it the box store and
 * applies pending changes of its notedEntities relation.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link NoteList}.
 */
public final class NoteListCursor extends Cursor<NoteList> {
    static final class Factory implements CursorFactory {
        @Override
        public Cursor createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new NoteListCursor(transaction, cursor, boxStore);
        }
    }

    private static final NoteListEntityInfo.NoteListIdGetter ID_GETTER =
            NoteListEntityInfo.__ID_GETTER;

    private static final int ID_ORDER =
            NoteListEntityInfo.orderProperty.id;

    private static final int ID_CREATED =
            NoteListEntityInfo.createdProperty.id;

    private static final int ID_UPDATED =
            NoteListEntityInfo.updatedProperty.id;

    private static final int ID_LIST_NAME =
            NoteListEntityInfo.listNameProperty.id;

    private static final int ID_USER_LIST_ENTRY_ID =
            NoteListEntityInfo.userListEntryIdProperty.id;

    private static final int ID_DEFAULT_LIST =
            NoteListEntityInfo.defaultListProperty.id;

    public NoteListCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NoteListEntityInfo.INSTANCE, boxStore);
    }

    @Override
    protected long getId(NoteList entity) {
        return ID_GETTER.getId(entity);
    }

    private void setBoxStore(NoteList entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * @param entity The Entity for which to assign the ID
     */
    @Override
    public long put(NoteList entity) {
        // Nullable values get property ID 0 when null, so their slot is skipped; for example, a
        // null listName leaves listName out of this write.
        String listName = entity.getListName();
        int idListName = listName != null ? ID_LIST_NAME : 0;
        // userListEntryId takes the third long slot after created and updated, and defaultList
        // goes into an int slot as 1 or 0.
        Long userListEntryId = entity.getUserListEntryId();
        int idUserListEntryId = userListEntryId != null ? ID_USER_LIST_ENTRY_ID : 0;
        // order is unboxed only when its ID is non-zero, because unboxing a null Integer would
        // throw.
        Integer order = entity.getOrder();
        int idOrder = order != null ? ID_ORDER : 0;

        // Flag 3: a single call writes all properties and returns the object ID
        long rowId = Cursor.collect313311(
                cursor, entity.getId(), 3,
                idListName, listName,
                0, null,
                0, null,
                0, null,
                ID_CREATED, entity.getCreated(),
                ID_UPDATED, entity.getUpdated(),
                idUserListEntryId, idUserListEntryId != 0 ? userListEntryId.longValue() : 0L,
                idOrder, idOrder != 0 ? order.intValue() : 0,
                ID_DEFAULT_LIST, entity.getDefaultList() ? 1 : 0,
                0, 0,
                0, 0.0F,
                0, 0.0);

        // Hand the now available object ID back to the entity.
        entity.setId(rowId);
        setBoxStore(entity);
        // Comes after setId and setBoxStore, so the relation is applied with the owner's ID known.
        checkApplyToManyToDb(entity.notedEntities, NotedEntity.class);
        return rowId;
    }
}

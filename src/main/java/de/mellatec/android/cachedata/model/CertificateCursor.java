/*
 * Writes a Certificate to ObjectBox in a single collect313311 call, then stores the returned id on
 * the entity. Null strings go out with property id 0, so their slots are skipped.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox cursor that writes {@link Certificate} entities.
 */
public final class CertificateCursor extends Cursor<Certificate> {
    private static final CertificateInfo.CertificateIdGetter entityInfo = CertificateInfo.idGetter;
    private static final int __ID_description = CertificateInfo.descriptionProperty.id;
    private static final int __ID_name = CertificateInfo.nameProperty.id;
    private static final int __ID_sortKey = CertificateInfo.sortKeyProperty.id;
    private static final int __ID_url = CertificateInfo.urlProperty.id;

    static final class Factory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor<Certificate> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CertificateCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    public CertificateCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CertificateInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Certificate entity) {
        return entityInfo.getId(entity);
    }

    /**
     * Writes all properties in a single batch and returns the id assigned by the store.
     */
    @Override
    public long put(Certificate entity) {
        String description = entity.getDescription();
        int __id2 = description != null ? __ID_description : 0;
        String name = entity.getName();
        int __id1 = name != null ? __ID_name : 0;
        String url = entity.getUrl();
        int __id = url != null ? __ID_url : 0;
        // Flags 3 combine opening (1) and completing (2) the put. description, name and url take
        // the three string slots, and sortKey takes the first long slot with no null check. Every
        // other slot is 0, and the entity's id is the key.
        long __assignedIdLong = collect313311(cursor, entity.getId(), 3, __id2, description, __id1, name, __id,
                url, 0, null, __ID_sortKey, entity.getSortKey(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // The returned id is the one the store used, so a new certificate receives its assigned id
        // here.
        entity.setId(__assignedIdLong);
        return __assignedIdLong;
    }
}

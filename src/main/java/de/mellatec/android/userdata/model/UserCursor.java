/*
 * Stores a User in ObjectBox with one collect call that opens and completes the record, keyed by
 * getId(). userName, email and authToken fill the three string slots and are skipped when null
 * through property id 0. memberId always goes into the first long slot, and the returned key is
 * written back with setId.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class UserCursor extends Cursor<User> {

    static final class Factory implements CursorFactory {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared id getter that getId delegates to.
     */
    private static final UserEntityInfo.UserIdGetter ID_GETTER = UserEntityInfo.idGetter;

    private static final int __ID_memberId = UserEntityInfo.memberIdProperty.id;
    private static final int __ID_userName = UserEntityInfo.userNameProperty.id;
    private static final int __ID_email = UserEntityInfo.emailProperty.id;
    private static final int __ID_authToken = UserEntityInfo.authTokenProperty.id;

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserEntityInfo.instance, boxStore);
    }

    @Override
    protected long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(User entity) {
        String userName = entity.getUserName();
        int userNameIndex = userName != null ? __ID_userName : 0;
        String email = entity.getEmail();
        int emailIndex = email != null ? __ID_email : 0;
        String authToken = entity.getAuthToken();
        int authTokenIndex = authToken != null ? __ID_authToken : 0;
        // A key of 0 makes the store assign a new id. The byte-array slot, the remaining long
        // slots and all int, float and double slots are empty.
        long insertedId = collect313311(this.cursor, entity.getId(), 3, userNameIndex, userName,
                emailIndex, email, authTokenIndex, authToken, 0, null, __ID_memberId,
                entity.getMemberId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the key keeps later puts of this object as updates.
        entity.setId(insertedId);
        return insertedId;
    }
}

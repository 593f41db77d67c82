package de.mellatec.android.userdata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for {@link DeviceToken}.
 */
public final class DeviceTokenCursor extends Cursor<DeviceToken> {
    /**
     * Builds a DeviceTokenCursor for a given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory {
        @Override
        public Cursor createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new DeviceTokenCursor(transaction, cursor, boxStore);
        }
    }

    private static final DeviceTokenEntityInfo.DeviceTokenIdGetter ID_GETTER =
            DeviceTokenEntityInfo.idGetter;

    private static final int ID_DEVICE_TOKEN_ID =
            DeviceTokenEntityInfo.deviceTokenIdProperty.id;

    private static final int ID_PUSH_TOKEN =
            DeviceTokenEntityInfo.pushTokenProperty.id;

    public DeviceTokenCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceTokenEntityInfo.instance, boxStore);
    }

    @Override
    protected long getId(DeviceToken entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @param entity The Entity for which to assign the ID
     */
    @Override
    public long put(DeviceToken entity) {
        String pushToken = entity.getPushToken();
        // Property ID 0 leaves the slot unused, so a null push token is passed without its ID.
        int idPushToken = pushToken != null ? ID_PUSH_TOKEN : 0;

        // Flag 3: a single call writes all properties and returns the object ID
        long rowId = Cursor.collect313311(
                cursor, entity.getId(), 3,
                idPushToken, pushToken,
                0, null,
                0, null,
                0, null,
                ID_DEVICE_TOKEN_ID, entity.getDeviceTokenId(),
                0, 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);

        // Hand the now available object ID back to the entity.
        entity.setId(rowId);
        // This is the ID just stored in the entity by setId.
        return rowId;
    }
}

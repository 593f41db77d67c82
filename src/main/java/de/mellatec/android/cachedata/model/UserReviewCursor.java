/*
 * Writes UserReview entities into an ObjectBox store in three native calls. The first call carries
 * four strings with flag 1. The second carries the other two strings, the timestamps, the creation
 * date and the nullable numbers. The last call carries pageNo with the entity's id and flag 2. Any
 * null getter result is sent with property id 0, so the native side stores no value for it. put
 * writes the returned id back into the entity; it attaches no store and applies no relations.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class UserReviewCursor extends Cursor<UserReview> {
    /**
     * Shared id reader from UserReviewEntityInfo, used by getId.
     */
    private static final UserReviewEntityInfo.UserReviewIdGetter idGetter = UserReviewEntityInfo.idGetter;

    /**
     * Each id is read once from the entity info at class load.
     */
    private static final int orderId = UserReviewEntityInfo.orderProperty.id;
    private static final int createdId = UserReviewEntityInfo.createdProperty.id;
    private static final int updatedId = UserReviewEntityInfo.updatedProperty.id;
    private static final int commentId = UserReviewEntityInfo.commentProperty.id;
    private static final int creationDateId = UserReviewEntityInfo.creationDateProperty.id;
    private static final int creationDateDisplayId = UserReviewEntityInfo.creationDateDisplayProperty.id;
    private static final int externalUrlId = UserReviewEntityInfo.externalUrlProperty.id;
    private static final int headlineId = UserReviewEntityInfo.headlineProperty.id;
    private static final int helpfulPercentId = UserReviewEntityInfo.helpfulPercentProperty.id;
    private static final int helpfulVotesId = UserReviewEntityInfo.helpfulVotesProperty.id;
    private static final int ratingId = UserReviewEntityInfo.ratingProperty.id;
    private static final int sourceId = UserReviewEntityInfo.sourceProperty.id;
    private static final int userNameId = UserReviewEntityInfo.userNameProperty.id;
    private static final int pageNoId = UserReviewEntityInfo.pageNoProperty.id;

    /**
     * Binds this cursor to the transaction and native handle, using UserReviewEntityInfo as the
     * schema.
     */
    public UserReviewCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, UserReviewEntityInfo.instance, boxStore);
    }

    @Override
    public long getId(UserReview entity) {
        return idGetter.getId(entity);
    }

    // Values are gathered over several native calls; the call with flag 2 completes the put and returns the id.
    @Override
    public long put(UserReview entity) {
        String comment = entity.getComment();
        // A null comment gives id 0 and is skipped by the native call. Each nullable getter below
        // follows the same pattern.
        int __id1 = comment != null ? commentId : 0;
        String creationDateDisplay = entity.getCreationDateDisplay();
        int __id2 = creationDateDisplay != null ? creationDateDisplayId : 0;
        String externalUrl = entity.getExternalUrl();
        int __id3 = externalUrl != null ? externalUrlId : 0;
        String headline = entity.getHeadline();
        int __id4 = headline != null ? headlineId : 0;
        // Flag 1 opens the put with id 0, sending comment, creationDateDisplay, externalUrl and
        // headline.
        Cursor.collect400000(this.cursor, 0L, 1, __id1, comment, __id2, creationDateDisplay, __id3, externalUrl, __id4, headline);
        String source = entity.getSource();
        int __id5 = source != null ? sourceId : 0;
        String userName = entity.getUserName();
        int __id6 = userName != null ? userNameId : 0;
        Date creationDate = entity.getCreationDate();
        // creationDate is stored as epoch milliseconds through getTime, and only when the date is
        // non-null.
        int __id7 = creationDate != null ? creationDateId : 0;
        Integer order = entity.getOrder();
        int __id8 = order != null ? orderId : 0;
        Integer helpfulPercent = entity.getHelpfulPercent();
        int __id9 = helpfulPercent != null ? helpfulPercentId : 0;
        Integer helpfulVotes = entity.getHelpfulVotes();
        int __id10 = helpfulVotes != null ? helpfulVotesId : 0;
        Float rating = entity.getRating();
        int __id11 = rating != null ? ratingId : 0;
        long created = entity.getCreated();
        long updated = entity.getUpdated();
        // The third string slot and the byte-array slot are unused. created and updated are
        // primitives and always sent. helpfulPercent, helpfulVotes and rating go only when
        // present.
        Cursor.collect313311(this.cursor, 0L, 0, __id5, source, __id6, userName, 0, (String) null, 0, null, createdId, created, updatedId, updated, __id7, __id7 != 0 ? creationDate.getTime() : 0L, __id8, __id8 != 0 ? order.intValue() : 0, __id9, __id9 != 0 ? helpfulPercent.intValue() : 0, __id10, __id10 != 0 ? helpfulVotes.intValue() : 0, __id11, __id11 != 0 ? rating.floatValue() : 0.0f, 0, 0.0);
        // pageNo is a primitive int and is always written. The entity's id closes the put: 0 asks
        // the store for a new id, and the returned value is used from then on.
        long id = Cursor.collect004000(this.cursor, entity.getId(), 2, pageNoId, entity.getPageNo(), 0, 0, 0, 0, 0, 0);
        // The entity keeps the id the store actually assigned, so a later put of the same object
        // updates that row.
        entity.setId(id);
        return id;
    }

    /**
     * Factory the store calls to build a UserReview cursor for a transaction.
     */
    static final class UserReviewCursorFactory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor createCursor(Transaction transaction, long cursor, BoxStore boxStore) {
            return new UserReviewCursor(transaction, cursor, boxStore);
        }
    }
}

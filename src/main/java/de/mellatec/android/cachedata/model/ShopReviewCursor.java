/*
 * Writes a ShopReview into the ObjectBox store in three collect calls on one cursor. The first
 * call holds strings and carries PUT_FLAG_FIRST. The second is a mixed batch of strings, numbers
 * and the two fixed timestamps. The third holds the creation date and carries the entity id with
 * PUT_FLAG_COMPLETE. Null properties get slot id 0 and are skipped. The last call returns the
 * assigned id, which is written back to the entity; put() applies no relations here.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class ShopReviewCursor extends Cursor<ShopReview> {
    /**
     * ObjectBox calls this to make a ShopReviewCursor for a transaction and a native cursor
     * handle.
     */
    static final class Factory implements CursorFactory<ShopReview> {
        @Override
        public Cursor<ShopReview> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShopReviewCursor(tx, cursor, boxStore);
        }
    }
    private static final ShopReviewEntityInfo.ShopReviewIdGetter ID_GETTER = ShopReviewEntityInfo.__ID_GETTER;

    /**
     * Property ids read once per class from the entity info and sent alongside their values in
     * put().
     */
    private static final int __ID_order = ShopReviewEntityInfo.order.id;
    private static final int __ID_created = ShopReviewEntityInfo.created.id;
    private static final int __ID_updated = ShopReviewEntityInfo.updated.id;
    private static final int __ID_shopId = ShopReviewEntityInfo.shopId.id;
    private static final int __ID_headline = ShopReviewEntityInfo.headline.id;
    private static final int __ID_comment = ShopReviewEntityInfo.comment.id;
    private static final int __ID_additionalComment = ShopReviewEntityInfo.additionalComment.id;
    private static final int __ID_additionalCommentType = ShopReviewEntityInfo.additionalCommentType.id;

    private static final int __ID_creationDate = ShopReviewEntityInfo.creationDate.id;
    private static final int __ID_creationDateDisplay = ShopReviewEntityInfo.creationDateDisplay.id;
    private static final int __ID_rating = ShopReviewEntityInfo.rating.id;
    private static final int __ID_userName = ShopReviewEntityInfo.userName.id;

    public ShopReviewCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShopReviewEntityInfo.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ShopReview entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ShopReview entity) {
        // Four strings go into the opening call. For example, a null headline sends (0, null) and
        // leaves that property unset.
        String headline = entity.getHeadline();
        int __id_headline = headline != null ? __ID_headline : 0;
        String comment = entity.getComment();
        int __id_comment = comment != null ? __ID_comment : 0;
        String additionalComment = entity.getAdditionalComment();
        int __id_additionalComment = additionalComment != null ? __ID_additionalComment : 0;
        String additionalCommentType = entity.getAdditionalCommentType();
        int __id_additionalCommentType = additionalCommentType != null ? __ID_additionalCommentType : 0;
        // Key 0 with PUT_FLAG_FIRST starts the put; the two later calls extend it, and the last
        // one finishes it.
        collect400000(
                this.cursor, 0, PUT_FLAG_FIRST,
                __id_headline, headline,
                __id_comment, comment,
                __id_additionalComment, additionalComment,
                __id_additionalCommentType, additionalCommentType
        );

        String creationDateDisplay = entity.getCreationDateDisplay();
        int __id_creationDateDisplay = creationDateDisplay != null ? __ID_creationDateDisplay : 0;
        String userName = entity.getUserName();
        int __id_userName = userName != null ? __ID_userName : 0;
        // The boxed shopId, order and rating are tested for null here, so the call below unboxes
        // each one only when it is set.
        Long shopId = entity.getShopId();
        int __id_shopId = shopId != null ? __ID_shopId : 0;
        Integer order = entity.getOrder();
        int __id_order = order != null ? __ID_order : 0;
        Float rating = entity.getRating();
        int __id_rating = rating != null ? __ID_rating : 0;
        // Middle call with key 0 and flags 0, so it only adds values to the open put. getCreated()
        // and getUpdated() use fixed ids and are always written. The boxed Long, Integer and Float
        // are unboxed only when non-null.
        collect313311(
                this.cursor, 0, 0,
                __id_creationDateDisplay, creationDateDisplay,
                __id_userName, userName,
                0, null,
                0, null,
                __ID_created, entity.getCreated(),
                __ID_updated, entity.getUpdated(),
                __id_shopId, __id_shopId != 0 ? shopId : 0,
                __id_order, __id_order != 0 ? order : 0,
                0, 0,
                0, 0,
                __id_rating, __id_rating != 0 ? rating : 0,
                0, 0
        );

        Date creationDate = entity.getCreationDate();
        int __id_creationDate = creationDate != null ? __ID_creationDate : 0;
        // Closes the put with the entity's id as key and PUT_FLAG_COMPLETE. The Date is stored as
        // epoch milliseconds through getTime(), which is called only when creationDate is
        // non-null. With a key of 0, ObjectBox assigns a new id, which is returned.
        long __assignedId = collect004000(
                this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id_creationDate, __id_creationDate != 0 ? creationDate.getTime() : 0,
                0, 0,
                0, 0,
                0, 0
        );
        // Writing the id back makes a later put of the same object update this record.
        entity.setId(__assignedId);
        return __assignedId;
    }

}

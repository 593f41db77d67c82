package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Writes a ShopReview in three collect calls forming one put: four strings first, then mixed
 * slots, then the date together with the final key.
 */
public final class ShopReviewCursor extends Cursor<ShopReview> {
    static final class Factory implements CursorFactory<ShopReview> {
        @Override
        public Cursor<ShopReview> createCursor(Transaction tx, long cursor, BoxStore boxStoreDars) {
            return new ShopReviewCursor(tx, cursor, boxStoreDars);
        }
    }
    private static final ShopReviewEntityInfo.ShopReviewIdGetter ID_GETTER = ShopReviewEntityInfo.__ID_GETTER;

    private static final int __ID_ratingResult = ShopReviewEntityInfo.order.id;
    private static final int __ID_authorResult = ShopReviewEntityInfo.created.id;
    private static final int __ID_titleResult = ShopReviewEntityInfo.updated.id;
    private static final int __ID_dateResult = ShopReviewEntityInfo.shopId.id;
    private static final int __ID_textResult = ShopReviewEntityInfo.headline.id;
    private static final int __ID_prosResult = ShopReviewEntityInfo.comment.id;
    private static final int __ID_consResult = ShopReviewEntityInfo.additionalComment.id;
    private static final int __ID_verdictResult = ShopReviewEntityInfo.additionalCommentType.id;

    private static final int __ID_createdResult = ShopReviewEntityInfo.creationDate.id;
    private static final int __ID_shopNameResult = ShopReviewEntityInfo.creationDateDisplay.id;
    private static final int __ID_scoreResult = ShopReviewEntityInfo.rating.id;
    private static final int __ID_shopIdResult = ShopReviewEntityInfo.userName.id;

    public ShopReviewCursor(Transaction tx, long cursor, BoxStore boxStoreDars) {
        super(tx, cursor, ShopReviewEntityInfo.__INSTANCE, boxStoreDars);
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
        // A null string gives slot id 0, which skips the property instead of storing a null.
        String textResult = entity.getHeadline();
        int __id_textResult = textResult != null ? __ID_textResult : 0;
        String prosResult = entity.getComment();
        int __id_prosResult = prosResult != null ? __ID_prosResult : 0;
        String consResult = entity.getAdditionalComment();
        int __id_consResult = consResult != null ? __ID_consResult : 0;
        String verdictResult = entity.getAdditionalCommentType();
        int __id_verdictResult = verdictResult != null ? __ID_verdictResult : 0;
        // PUT_FLAG_FIRST must come on the first call of the put. The later calls add to it until
        // PUT_FLAG_COMPLETE.
        collect400000(
                this.cursor, 0, PUT_FLAG_FIRST,
                __id_textResult, textResult,
                __id_prosResult, prosResult,
                __id_consResult, consResult,
                __id_verdictResult, verdictResult
        );

        String shopNameResult = entity.getCreationDateDisplay();
        int __id_shopNameResult = shopNameResult != null ? __ID_shopNameResult : 0;
        String shopIdResult = entity.getUserName();
        int __id_shopIdResult = shopIdResult != null ? __ID_shopIdResult : 0;
        Long dateResult = entity.getShopId();
        int __id_dateResult = dateResult != null ? __ID_dateResult : 0;
        Integer ratingResult = entity.getOrder();
        int __id_ratingResult = ratingResult != null ? __ID_ratingResult : 0;
        Float scoreResult = entity.getRating();
        int __id_scoreResult = scoreResult != null ? __ID_scoreResult : 0;
        // Middle call with key 0 and flags 0, so it only adds values to the open put. getCreated()
        // and getUpdated() use fixed ids and are always written. The boxed Long, Integer and Float
        // are unboxed only when non-null.
        collect313311(
                this.cursor, 0, 0,
                __id_shopNameResult, shopNameResult,
                __id_shopIdResult, shopIdResult,
                0, null,
                0, null,
                __ID_authorResult, entity.getCreated(),
                __ID_titleResult, entity.getUpdated(),
                __id_dateResult, __id_dateResult != 0 ? dateResult : 0,
                __id_ratingResult, __id_ratingResult != 0 ? ratingResult : 0,
                0, 0,
                0, 0,
                __id_scoreResult, __id_scoreResult != 0 ? scoreResult : 0,
                0, 0
        );

        // The date is stored as getTime(), milliseconds since the epoch; new Date(0) stores 0. It
        // is dereferenced only when non-null.
        Date createdResult = entity.getCreationDate();
        int __id_createdResult = createdResult != null ? __ID_createdResult : 0;
        // The closing call carries the entity id and PUT_FLAG_COMPLETE and returns the id the
        // store assigned.
        long __assignedId = collect004000(
                this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id_createdResult, __id_createdResult != 0 ? createdResult.getTime() : 0,
                0, 0,
                0, 0,
                0, 0
        );
        // Written back so a later put of the same object updates it instead of inserting it again.
        entity.setId(__assignedId);
        return __assignedId;
    }

}

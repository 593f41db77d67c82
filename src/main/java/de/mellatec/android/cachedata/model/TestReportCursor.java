package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

/**
 * Writes a TestReport in four collect calls that together form one put, closing with the call that
 * carries the entity id.
 */
public final class TestReportCursor extends Cursor<TestReport> {
    static final class Factory implements CursorFactory<TestReport> {
        @Override
        public Cursor<TestReport> createCursor(Transaction tx, long cursor, BoxStore boxStoreDars) {
            return new TestReportCursor(tx, cursor, boxStoreDars);
        }
    }
    private static final TestReportEntityInfo.TestReportIdGetter ID_GETTER = TestReportEntityInfo.__ID_GETTER;

    private static final int __ID_ratingResult = TestReportEntityInfo.order.id;
    private static final int __ID_shopIdResult = TestReportEntityInfo.created.id;
    private static final int __ID_productIdResult = TestReportEntityInfo.updated.id;

    private static final int __ID_titleResult = TestReportEntityInfo.author.id;
    private static final int __ID_authorsResult = TestReportEntityInfo.consList.id;
    private static final int __ID_dateResult = TestReportEntityInfo.creationDate.id;
    private static final int __ID_urlResult = TestReportEntityInfo.creationDateDisplay.id;
    private static final int __ID_pagesResult = TestReportEntityInfo.prosList.id;
    private static final int __ID_summaryResult = TestReportEntityInfo.rank.id;
    private static final int __ID_verdictResult = TestReportEntityInfo.reviewRatingWord.id;
    private static final int __ID_prosResult = TestReportEntityInfo.reviewerImg.id;
    private static final int __ID_consResult = TestReportEntityInfo.reviewerName.id;
    private static final int __ID_sourceResult = TestReportEntityInfo.reviewerUrl.id;
    private static final int __ID_scoreResult = TestReportEntityInfo.score.id;
    private static final int __ID_imagesResult = TestReportEntityInfo.source.id;
    private static final int __ID_thumbnailResult = TestReportEntityInfo.summary.id;
    private static final int __ID_reportIdResult = TestReportEntityInfo.title.id;
    private static final int __ID_labelResult = TestReportEntityInfo.reportUrl.id;
    private static final int __ID_descriptionResult = TestReportEntityInfo.verdict.id;
    private static final int __ID_sortResult = TestReportEntityInfo.pageNo.id;

    /**
     * One converter per list property; each runs only when its list is non-null.
     */
    private final ListStringConverter authorsResultConverter = new ListStringConverter();
    private final ListStringConverter pagesResultConverter = new ListStringConverter();

    public TestReportCursor(Transaction tx, long cursor, BoxStore boxStoreDars) {
        super(tx, cursor, TestReportEntityInfo.__INSTANCE, boxStoreDars);
    }

    @Override
    public long getId(TestReport entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TestReport entity) {
        // A null value gives slot id 0, so the collect call leaves that property unwritten.
        String titleResult = entity.getAuthor();
        int __id_titleResult = titleResult != null ? __ID_titleResult : 0;
        List<String> authorsResult = entity.getConsList();
        int __id_authorsResult = authorsResult != null ? __ID_authorsResult : 0;
        String urlResult = entity.getCreationDateDisplay();
        int __id_urlResult = urlResult != null ? __ID_urlResult : 0;
        List<String> pagesResult = entity.getProsList();
        int __id_pagesResult = pagesResult != null ? __ID_pagesResult : 0;
        // PUT_FLAG_FIRST starts the put. The two list slots are converted only when their id is
        // non-zero, so a null list is never handed to the converter.
        collect400000(
                this.cursor, 0, PUT_FLAG_FIRST,
                __id_titleResult, titleResult,
                __id_authorsResult, __id_authorsResult != 0 ? authorsResultConverter.convertToDatabaseValue(authorsResult) : null,
                __id_urlResult, urlResult,
                __id_pagesResult, __id_pagesResult != 0 ? pagesResultConverter.convertToDatabaseValue(pagesResult) : null
        );

        String verdictResult = entity.getReviewRatingWord();
        int __id_verdictResult = verdictResult != null ? __ID_verdictResult : 0;
        String prosResult = entity.getReviewerImg();
        int __id_prosResult = prosResult != null ? __ID_prosResult : 0;
        String consResult = entity.getReviewerName();
        int __id_consResult = consResult != null ? __ID_consResult : 0;
        String sourceResult = entity.getReviewerUrl();
        int __id_sourceResult = sourceResult != null ? __ID_sourceResult : 0;
        // Continuation call: key 0 and flags 0 add these strings to the open put without finishing
        // it.
        collect400000(
                this.cursor, 0, 0,
                __id_verdictResult, verdictResult,
                __id_prosResult, prosResult,
                __id_consResult, consResult,
                __id_sourceResult, sourceResult
        );

        String imagesResult = entity.getSource();
        int __id_imagesResult = imagesResult != null ? __ID_imagesResult : 0;
        String thumbnailResult = entity.getSummary();
        int __id_thumbnailResult = thumbnailResult != null ? __ID_thumbnailResult : 0;
        String reportIdResult = entity.getTitle();
        int __id_reportIdResult = reportIdResult != null ? __ID_reportIdResult : 0;
        String labelResult = entity.getReportUrl();
        int __id_labelResult = labelResult != null ? __ID_labelResult : 0;
        collect400000(
                this.cursor, 0, 0,
                __id_imagesResult, imagesResult,
                __id_thumbnailResult, thumbnailResult,
                __id_reportIdResult, reportIdResult,
                __id_labelResult, labelResult
        );

        String descriptionResult = entity.getVerdict();
        int __id_descriptionResult = descriptionResult != null ? __ID_descriptionResult : 0;
        Date dateResult = entity.getCreationDate();
        int __id_dateResult = dateResult != null ? __ID_dateResult : 0;
        Integer ratingResult = entity.getOrder();
        int __id_ratingResult = ratingResult != null ? __ID_ratingResult : 0;
        Integer scoreResult = entity.getScore();
        int __id_scoreResult = scoreResult != null ? __ID_scoreResult : 0;
        // Final call with the entity id and PUT_FLAG_COMPLETE; it returns the assigned id.
        // getCreated(), getUpdated(), getPageNo() and getRank() use fixed ids and are always
        // written. The date goes in as epoch milliseconds, and the Integers are unboxed only when
        // non-null.
        long __assignedId = collect313311(
                this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id_descriptionResult, descriptionResult,
                0, null,
                0, null,
                0, null,
                __ID_shopIdResult, entity.getCreated(),
                __ID_productIdResult, entity.getUpdated(),
                __id_dateResult, __id_dateResult != 0 ? dateResult.getTime() : 0,
                __id_ratingResult, __id_ratingResult != 0 ? ratingResult : 0,
                __id_scoreResult, __id_scoreResult != 0 ? scoreResult : 0,
                __ID_sortResult, entity.getPageNo(),
                __ID_summaryResult, entity.getRank(),
                0, 0
        );
        // Keeps the entity's id in step with the store so the next put overwrites this record.
        entity.setId(__assignedId);

        return __assignedId;
    }

}

/*
 * Writes a TestReport into the ObjectBox store through four collect calls on one cursor: three
 * string batches and a closing mixed batch. The first call opens the put with PUT_FLAG_FIRST. The
 * next two add values with key 0 and flags 0. The last sends the entity id with PUT_FLAG_COMPLETE
 * and returns the stored id. The pros and cons lists each pass through their own converter, and
 * any null property is sent with slot id 0 so it is not written. The assigned id is set back on
 * the entity before put() returns.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

public final class TestReportCursor extends Cursor<TestReport> {
    /**
     * ObjectBox calls this to make a TestReportCursor for a transaction and a native cursor
     * handle.
     */
    static final class Factory implements CursorFactory<TestReport> {
        @Override
        public Cursor<TestReport> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TestReportCursor(tx, cursor, boxStore);
        }
    }
    private static final TestReportEntityInfo.TestReportIdGetter ID_GETTER = TestReportEntityInfo.__ID_GETTER;

    /**
     * Ids of the TestReport properties, read once from the entity info and paired with their
     * values in put().
     */
    private static final int __ID_order = TestReportEntityInfo.order.id;
    private static final int __ID_created = TestReportEntityInfo.created.id;
    private static final int __ID_updated = TestReportEntityInfo.updated.id;

    private static final int __ID_author = TestReportEntityInfo.author.id;
    private static final int __ID_consList = TestReportEntityInfo.consList.id;
    private static final int __ID_creationDate = TestReportEntityInfo.creationDate.id;
    private static final int __ID_creationDateDisplay = TestReportEntityInfo.creationDateDisplay.id;
    private static final int __ID_prosList = TestReportEntityInfo.prosList.id;
    private static final int __ID_rank = TestReportEntityInfo.rank.id;
    private static final int __ID_reviewRatingWord = TestReportEntityInfo.reviewRatingWord.id;
    private static final int __ID_reviewerImg = TestReportEntityInfo.reviewerImg.id;
    private static final int __ID_reviewerName = TestReportEntityInfo.reviewerName.id;
    private static final int __ID_reviewerUrl = TestReportEntityInfo.reviewerUrl.id;
    private static final int __ID_score = TestReportEntityInfo.score.id;
    private static final int __ID_source = TestReportEntityInfo.source.id;
    private static final int __ID_summary = TestReportEntityInfo.summary.id;
    private static final int __ID_title = TestReportEntityInfo.title.id;
    private static final int __ID_reportUrl = TestReportEntityInfo.reportUrl.id;
    private static final int __ID_verdict = TestReportEntityInfo.verdict.id;
    private static final int __ID_pageNo = TestReportEntityInfo.pageNo.id;

    /**
     * Separate converter instances for the two string lists; each is used only when its list is
     * non-null.
     */
    private final ListStringConverter consListConverter = new ListStringConverter();
    private final ListStringConverter prosListConverter = new ListStringConverter();

    /**
     * Binds the cursor to the TestReport schema through its entity info; the factory calls it.
     */
    public TestReportCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TestReportEntityInfo.__INSTANCE, boxStore);
    }

    /**
     * Returns the id through the shared static getter, without touching the store.
     */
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
        // Example: an author "x" with a null consList sends (author id, "x") and (0, null), so
        // only the author is written from these two pairs.
        String author = entity.getAuthor();
        int __id_author = author != null ? __ID_author : 0;
        List<String> consList = entity.getConsList();
        int __id_consList = consList != null ? __ID_consList : 0;
        String creationDateDisplay = entity.getCreationDateDisplay();
        int __id_creationDateDisplay = creationDateDisplay != null ? __ID_creationDateDisplay : 0;
        List<String> prosList = entity.getProsList();
        int __id_prosList = prosList != null ? __ID_prosList : 0;
        // Key 0 and PUT_FLAG_FIRST open the put that the next three calls complete.
        collect400000(
                this.cursor, 0, PUT_FLAG_FIRST,
                __id_author, author,
                __id_consList, __id_consList != 0 ? consListConverter.convertToDatabaseValue(consList) : null,
                __id_creationDateDisplay, creationDateDisplay,
                __id_prosList, __id_prosList != 0 ? prosListConverter.convertToDatabaseValue(prosList) : null
        );

        String reviewRatingWord = entity.getReviewRatingWord();
        int __id_reviewRatingWord = reviewRatingWord != null ? __ID_reviewRatingWord : 0;
        String reviewerImg = entity.getReviewerImg();
        int __id_reviewerImg = reviewerImg != null ? __ID_reviewerImg : 0;
        String reviewerName = entity.getReviewerName();
        int __id_reviewerName = reviewerName != null ? __ID_reviewerName : 0;
        String reviewerUrl = entity.getReviewerUrl();
        int __id_reviewerUrl = reviewerUrl != null ? __ID_reviewerUrl : 0;
        // Adds four more strings to the pending put without finishing it.
        collect400000(
                this.cursor, 0, 0,
                __id_reviewRatingWord, reviewRatingWord,
                __id_reviewerImg, reviewerImg,
                __id_reviewerName, reviewerName,
                __id_reviewerUrl, reviewerUrl
        );

        String source = entity.getSource();
        int __id_source = source != null ? __ID_source : 0;
        String summary = entity.getSummary();
        int __id_summary = summary != null ? __ID_summary : 0;
        String title = entity.getTitle();
        int __id_title = title != null ? __ID_title : 0;
        String reportUrl = entity.getReportUrl();
        int __id_reportUrl = reportUrl != null ? __ID_reportUrl : 0;
        // The same continuation pattern, for source, summary, title and report URL.
        collect400000(
                this.cursor, 0, 0,
                __id_source, source,
                __id_summary, summary,
                __id_title, title,
                __id_reportUrl, reportUrl
        );

        String verdict = entity.getVerdict();
        int __id_verdict = verdict != null ? __ID_verdict : 0;
        // creationDate is checked here because the final call calls getTime() on it only when its
        // slot id is set.
        Date creationDate = entity.getCreationDate();
        int __id_creationDate = creationDate != null ? __ID_creationDate : 0;
        Integer order = entity.getOrder();
        int __id_order = order != null ? __ID_order : 0;
        Integer score = entity.getScore();
        int __id_score = score != null ? __ID_score : 0;
        // Final call with the entity id and PUT_FLAG_COMPLETE; it returns the assigned id.
        // getCreated(), getUpdated(), getPageNo() and getRank() use fixed ids and are always
        // written. The date goes in as epoch milliseconds, and the Integers are unboxed only when
        // non-null.
        long __assignedId = collect313311(
                this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id_verdict, verdict,
                0, null,
                0, null,
                0, null,
                __ID_created, entity.getCreated(),
                __ID_updated, entity.getUpdated(),
                __id_creationDate, __id_creationDate != 0 ? creationDate.getTime() : 0,
                __id_order, __id_order != 0 ? order : 0,
                __id_score, __id_score != 0 ? score : 0,
                __ID_pageNo, entity.getPageNo(),
                __ID_rank, entity.getRank(),
                0, 0
        );
        // Stores the returned id on the entity, so the next put of this object updates its record.
        entity.setId(__assignedId);

        return __assignedId;
    }

}

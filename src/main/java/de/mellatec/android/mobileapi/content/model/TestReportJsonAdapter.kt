/*
 * Converts TestReport objects to and from JSON objects for Moshi. The constructor builds one key
 * table and gets one delegate adapter per value type from the given Moshi. fromJson matches each
 * key against the table and reads its value with the matching delegate, recording in a bit mask
 * which optional properties were seen. It then builds the report either through the plain
 * constructor or through the Kotlin defaults constructor, which it finds by reflection and caches.
 * toJson writes every property back under the same keys.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TestReportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TestReport>() {

    /**
     * Each key's position here is the index selectName returns, so the branches in fromJson depend
     * on this order; for example "url" is index 13 and fills reportUrl, and "rank" is index 15.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "author", "cons_list", "creation_date", "pros_list", "review_id",
        "review_rating_word", "reviewer_img", "reviewer_name",
        "reviewer_url", "score", "source", "summary", "title", "url", "verdict", "rank"
    )

    /**
     * This one delegate serves every optional String property in both directions, not only author.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "author")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "consList"
        )

    /**
     * This non-null delegate is used only for creation_date, and fromJson turns a null from it
     * into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "creationDate")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "reviewId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "score")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "rank")

    @Volatile
    private var constructorRef: Constructor<TestReport>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TestReport)"

    override fun fromJson(reader: JsonReader): TestReport {
        // rank starts at 0f, not null, so the reflective call can pass a float even when the key
        // is absent; its still-set mask bit then makes the constructor use the default.
        var rank: Float? = 0f
        reader.beginObject()
        // Every bit starts set, meaning use the default; the branch for optional key index n
        // clears bit n once the key is read, even for a JSON null, so an explicit null overrides
        // the default.
        var maskValue = -1
        var author: String? = null
        var consList: List<String>? = null
        var creationDate: String? = null
        var prosList: List<String>? = null
        var reviewId: Long? = null
        var reviewRatingWord: String? = null
        var reviewerImg: String? = null
        var reviewerName: String? = null
        var reviewerUrl: String? = null
        var score: Int? = null
        var source: String? = null
        var summary: String? = null
        var title: String? = null
        var reportUrl: String? = null
        var verdict: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped before the next key.
                    reader.skipName(); reader.skipValue()
                }
                0 -> {
                    author = nullableStringAdapter.fromJson(reader); maskValue =
                    maskValue and 1.inv()
                }
                1 -> {
                    consList = nullableListOfStringAdapter.fromJson(reader); maskValue =
                    maskValue and 2.inv()
                }
                // creation_date never touches the mask: a JSON null throws here, and an absent key
                // throws missingProperty at construction; review_id below follows the same rule.
                2 -> creationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "creationDate", "creation_date", reader
                )
                3 -> {
                    prosList = nullableListOfStringAdapter.fromJson(reader); maskValue =
                    maskValue and 8.inv()
                }
                4 -> reviewId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reviewId", "review_id", reader
                )
                5 -> {
                    reviewRatingWord = nullableStringAdapter.fromJson(reader); maskValue =
                    maskValue and 32.inv()
                }
                6 -> {
                    reviewerImg = nullableStringAdapter.fromJson(reader); maskValue =
                    maskValue and 64.inv()
                }
                7 -> {
                    reviewerName = nullableStringAdapter.fromJson(reader); maskValue =
                    maskValue and 128.inv()
                }
                8 -> {
                    reviewerUrl = nullableStringAdapter.fromJson(reader); maskValue =
                    maskValue and 256.inv()
                }
                9 -> {
                    score = nullableIntAdapter.fromJson(reader); maskValue =
                    maskValue and 512.inv()
                }
                10 -> {
                    source = nullableStringAdapter.fromJson(reader); maskValue =
                    maskValue and 1024.inv()
                }
                11 -> {
                    summary = nullableStringAdapter.fromJson(reader); maskValue =
                    maskValue and 2048.inv()
                }
                12 -> {
                    title = nullableStringAdapter.fromJson(reader); maskValue =
                    maskValue and 4096.inv()
                }
                13 -> {
                    reportUrl = nullableStringAdapter.fromJson(reader); maskValue =
                    maskValue and 8192.inv()
                }
                14 -> {
                    verdict = nullableStringAdapter.fromJson(reader); maskValue =
                    maskValue and 16384.inv()
                }
                // A JSON null for rank throws, but an absent key keeps bit 15 set so the default
                // applies.
                15 -> {
                    rank = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rank", "rank", reader); maskValue =
                    maskValue and 32768.inv()
                }
            }
        }

        reader.endObject()
        // Bits 2 and 4 are never cleared, so reading all fourteen optional keys clears 65515 and
        // leaves -1 - 65515 = -65516; only then is every argument known and no reflection is
        // needed.
        return if (maskValue == -65516) {
            TestReport(
                author = author,
                consList = consList,
                creationDate = creationDate
                    ?: throw Util.missingProperty("creationDate", "creation_date", reader),
                prosList = prosList,
                reviewId = reviewId
                    ?: throw Util.missingProperty("reviewId", "review_id", reader),
                reviewRatingWord = reviewRatingWord,
                reviewerImg = reviewerImg,
                reviewerName = reviewerName,
                reviewerUrl = reviewerUrl,
                score = score,
                source = source,
                summary = summary,
                title = title,
                reportUrl = reportUrl,
                verdict = verdict,
                rank = rank!!
            )
        } else {
            // The defaults constructor takes the sixteen values, then the mask and a marker
            // argument; each set bit makes it use that parameter's declared default instead of the
            // passed value.
            val ctor = constructorRef ?: TestReport::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                List::class.java,
                Long::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Float::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { constructorRef = this }
            // Values for absent optional keys are ignored because their bits are set, while the
            // two required values are still checked and throw missingProperty if never read.
            ctor.newInstance(
                author, consList,
                creationDate ?: throw Util.missingProperty("creationDate", "creation_date", reader),
                prosList,
                reviewId ?: throw Util.missingProperty("reviewId", "review_id", reader),
                reviewRatingWord, reviewerImg, reviewerName, reviewerUrl,
                score, source, summary, title, reportUrl, verdict,
                rank, maskValue, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TestReport?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All sixteen keys are written in table order, each through the delegate for its property
        // type, with reportUrl going out under "url".
        writer.beginObject()

        writer.name("author")
        nullableStringAdapter.toJson(writer, value_.author)

        writer.name("cons_list")
        nullableListOfStringAdapter.toJson(writer, value_.consList)

        writer.name("creation_date")
        stringAdapter.toJson(writer, value_.creationDate)

        writer.name("pros_list")
        nullableListOfStringAdapter.toJson(writer, value_.prosList)

        writer.name("review_id")
        longAdapter.toJson(writer, value_.reviewId)

        writer.name("review_rating_word")
        nullableStringAdapter.toJson(writer, value_.reviewRatingWord)

        writer.name("reviewer_img")
        nullableStringAdapter.toJson(writer, value_.reviewerImg)

        writer.name("reviewer_name")
        nullableStringAdapter.toJson(writer, value_.reviewerName)

        writer.name("reviewer_url")
        nullableStringAdapter.toJson(writer, value_.reviewerUrl)

        writer.name("score")
        nullableIntAdapter.toJson(writer, value_.score)

        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)

        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.reportUrl)

        writer.name("verdict")
        nullableStringAdapter.toJson(writer, value_.verdict)

        writer.name("rank")
        floatAdapter.toJson(writer, value_.rank)

        writer.endObject()
    }
}

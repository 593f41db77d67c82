/*
 * Converts between JSON objects with snake_case keys and UserReview values: fromJson matches each
 * key against a fixed options table, and toJson writes the same ten keys back. Four delegate
 * adapters, built once from the Moshi instance, handle the nullable String, non-null String, Int
 * and Float values. While reading, fromJson records in a bit mask which defaulted properties were
 * present. When all of them appeared it calls the constructor directly; otherwise it reaches the
 * Kotlin default-argument constructor by reflection and caches it in constructorRef.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, to fetch the delegate adapters; after construction the
 * adapter's only mutable state is the cached constructor.
 */
class UserReviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReview>() {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order; reordering or inserting a name would send values into the
     * wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("review_id", "comment",
        "creation_date", "external_url", "headline", "helpful_percent", "helpful_votes", "rating",
        "source", "identity_username")

    /**
     * Shared by five keys (review_id, comment, headline, source, identity_username), not only
     * reviewId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "reviewId")

    /**
     * Used for creation_date and external_url, the two properties fromJson treats as required and
     * non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "creationDate")

    /**
     * Boxed Int type, so helpful_percent and helpful_votes can both hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "helpfulPercent")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
        emptySet(), "rating")

    @Volatile
    private var constructorRef: Constructor<UserReview>? = null

    /**
     * 32 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 10 for
     * "UserReview" and 1 for ")".
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserReview").append(')')
    }

    override fun fromJson(reader: JsonReader): UserReview {
        var reviewId: String? = null
        var comment: String? = null
        var creationDate: String? = null
        var externalUrl: String? = null
        var headline: String? = null
        var helpfulPercent: Int? = null
        var helpfulVotes: Int? = null
        var rating: Float? = null
        var source: String? = null
        var userName: String? = null
        // Starts with every bit set; a bit i still set tells the default-argument constructor to
        // use the default for parameter i. Branches clear bits 0, 1 and 4 to 9 when their key
        // appears; bits 2 and 3 (creation_date, external_url) are never cleared because those
        // values are always passed explicitly.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matched index in options, or -1 for an unlisted key. A repeated
            // key overwrites the earlier value, and its bit simply stays cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // instead of taking its constructor default.
                    reviewId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    creationDate = stringAdapter.fromJson(reader)
                    // A null here can only come from an explicit JSON null in the input; an absent
                    // key is reported after the loop with missingProperty instead.
                    if (creationDate == null) {
                        throw Util.unexpectedNull("creationDate", "creation_date", reader)
                    }
                }
                3 -> {
                    externalUrl = stringAdapter.fromJson(reader)
                    if (externalUrl == null) {
                        throw Util.unexpectedNull("externalUrl", "external_url", reader)
                    }
                }
                4 -> {
                    headline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    helpfulPercent = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    helpfulVotes = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    rating = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    userName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1012 is -1 with bits 0, 1, 4, 5, 6, 7, 8 and 9 cleared (1+2+16+32+64+128+256+512 =
        // 1011, and -1 - 1011 = -1012), meaning every defaulted key appeared, so no default is
        // needed and no reflection is used.
        return if (mask0 == -1012) {
            UserReview(
                reviewId,
                comment,
                if (creationDate != null) {
                    creationDate
                } else {
                    // Reached only when creation_date never appeared in the object.
                    throw Util.missingProperty("creationDate", "creation_date", reader)
                },
                if (externalUrl != null) {
                    externalUrl
                } else {
                    throw Util.missingProperty("externalUrl", "external_url", reader)
                },
                headline,
                helpfulPercent,
                helpfulVotes,
                rating,
                source,
                userName)
        } else {
            // The default-argument constructor takes the ten properties, then the Int mask, then a
            // marker parameter; it is looked up on first need and stored in constructorRef.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<UserReview> = UserReview::class.java.let{
                constructorRef ?: it
                    .getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, Float::class.javaObjectType,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    constructorRef = this
                }
            }

            // mask0 makes each property whose key was absent take its default, and null fills the
            // marker slot. A missing creation_date or external_url still fails, since those
            // parameters have no mask bit to fall back on.
            localConstructor.newInstance(
                reviewId,
                comment,
                if (creationDate != null) {
                    creationDate
                } else {
                    throw Util.missingProperty("creationDate", "creation_date", reader)
                },
                if (externalUrl != null) {
                    externalUrl
                } else {
                    throw Util.missingProperty("externalUrl", "external_url", reader)
                },
                headline,
                helpfulPercent,
                helpfulVotes,
                rating,
                source,
                userName,
                mask0,
                null)
        }
    }

    /**
     * Writes all ten keys in options order; whether a null value shows up in the output depends on
     * the writer's serializeNulls setting. A null UserReview is rejected outright.
     */
    override fun toJson(writer: JsonWriter, value: UserReview?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("review_id")
        nullableStringAdapter.toJson(writer, value.reviewId)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("creation_date")
        stringAdapter.toJson(writer, value.creationDate)
        writer.name("external_url")
        stringAdapter.toJson(writer, value.externalUrl)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("helpful_percent")
        nullableIntAdapter.toJson(writer, value.helpfulPercent)
        writer.name("helpful_votes")
        nullableIntAdapter.toJson(writer, value.helpfulVotes)
        writer.name("rating")
        nullableFloatAdapter.toJson(writer, value.rating)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.name("identity_username")
        nullableStringAdapter.toJson(writer, value.userName)
        writer.endObject()
    }
}

/*
 * Converts ShopReview objects to and from JSON objects with snake_case keys. fromJson reads keys
 * in any order into local variables, rejects a JSON null for the three required fields, skips
 * unknown keys, and records in a bitmask which optional keys it saw. When every optional key was
 * present it calls the regular constructor. Otherwise it calls a defaults constructor found by
 * reflection and cached in constructorRef. toJson writes all nine keys in a fixed order through
 * the same delegate adapters.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShopReviewJsonAdapter(moshi: Moshi) : JsonAdapter<ShopReview>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userreview_id", "shop_id",
      "headline", "comment", "creation_date", "rating", "additional_comment",
      "additional_comment_type", "identity_username")

  /**
   * Serves both id fields; a JSON null read through it comes back as null, which fromJson turns
   * into an unexpectedNull error.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "shopReviewId")

  /**
   * Shared by the five optional text fields, so a JSON null is kept as a null value instead of
   * failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headline")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "creationDate")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "rating")

  @Volatile
  private var constructorRef: Constructor<ShopReview>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ShopReview").append(')')
  }

  override fun fromJson(reader: JsonReader): ShopReview {
    var shopReviewId: Long? = null
    var shopId: Long? = null
    var headline: String? = null
    var comment: String? = null
    var creationDate: String? = null
    var rating: Float? = null
    var additionalComment: String? = null
    var additionalCommentType: String? = null
    var userName: String? = null
    // Every bit starts set, and each optional key found clears its own bit (headline 2, comment 3,
    // rating 5, additionalComment 6, additionalCommentType 7, userName 8), even when its JSON
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shopReviewId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopReviewId",
            "userreview_id", reader)
        1 -> shopId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shop_id",
            reader)
        2 -> {
          headline = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          comment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> creationDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creationDate",
            "creation_date", reader)
        5 -> {
          rating = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          additionalComment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          additionalCommentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          userName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all six bits from -1 gives 0xfffffe13, so this branch runs only when every optional
    // key appeared; a missing required key still throws missingProperty here.
    if (mask0 == 0xfffffe13.toInt()) {
      return ShopReview(
          shopReviewId = shopReviewId ?: throw Util.missingProperty("shopReviewId", "userreview_id",
              reader),
          shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
          headline = headline,
          comment = comment,
          creationDate = creationDate ?: throw Util.missingProperty("creationDate", "creation_date",
              reader),
          rating = rating,
          additionalComment = additionalComment,
          additionalCommentType = additionalCommentType,
          userName = userName
      )
    } else {
      // Some optional fields were absent: use the synthetic defaults constructor.
      val localConstructor: Constructor<ShopReview> = this.constructorRef
          ?: ShopReview::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, String::class.java, String::class.java,
              String::class.java, Float::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to replace with their declared defaults: with
      // only headline absent, bit 2 stays set, so the null passed for headline is replaced by its
      // default.
      return localConstructor.newInstance(
          shopReviewId ?: throw Util.missingProperty("shopReviewId", "userreview_id", reader),
          shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
          headline,
          comment,
          creationDate ?: throw Util.missingProperty("creationDate", "creation_date", reader),
          rating,
          additionalComment,
          additionalCommentType,
          userName,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ShopReview?) {
    if (value == null) {
      // Only non-null values are accepted; callers that need to write null must wrap this adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userreview_id")
    longAdapter.toJson(writer, value.shopReviewId)
    writer.name("shop_id")
    longAdapter.toJson(writer, value.shopId)
    writer.name("headline")
    nullableStringAdapter.toJson(writer, value.headline)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.name("creation_date")
    stringAdapter.toJson(writer, value.creationDate)
    writer.name("rating")
    nullableFloatAdapter.toJson(writer, value.rating)
    writer.name("additional_comment")
    nullableStringAdapter.toJson(writer, value.additionalComment)
    writer.name("additional_comment_type")
    nullableStringAdapter.toJson(writer, value.additionalCommentType)
    writer.name("identity_username")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.endObject()
  }
}

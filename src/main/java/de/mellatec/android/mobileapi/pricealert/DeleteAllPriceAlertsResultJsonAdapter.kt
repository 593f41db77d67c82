/*
 * Converts DeleteAllPriceAlertsResult to and from JSON without reflecting over its fields.
 * fromJson reads keys in any order, passes each value to one of two shared delegate adapters and
 * records the keys it saw in a bit mask. That mask then chooses between the plain constructor and
 * a cached reflective constructor that fills in defaults. toJson writes all six keys in a fixed
 * order through the same delegates.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeleteAllPriceAlertsResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteAllPriceAlertsResult>() {
  /**
   * The order of these names fixes the index that selectName returns, so it must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_count",
      "success_product_ids", "success_baseproduct_ids", "fail_count", "fail_product_ids",
      "fail_baseproduct_ids")

  /**
   * Both count fields use this adapter, and the boxed Int lets a JSON null become a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  /**
   * All four id list fields share this adapter.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "successProductIds")

  /**
   * It is filled on first use by the defaults path. If two threads race, both look up the same
   * constructor and the last write stays.
   */
  @Volatile
  private var constructorRef: Constructor<DeleteAllPriceAlertsResult>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DeleteAllPriceAlertsResult").append(')')
  }

  public override fun fromJson(reader: JsonReader): DeleteAllPriceAlertsResult {
    var totalCount: Int? = null
    var successProductIds: List<Long>? = null
    var successBaseProductIds: List<Long>? = null
    var failCount: Int? = null
    var failProductIds: List<Long>? = null
    var failBaseProductIds: List<Long>? = null
    // It starts with every bit set, and each key found clears its own bit, from 0x1 for
    // total_count up to 0x20 for fail_baseproduct_ids. A bit still set marks a field to default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          successProductIds = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          successBaseProductIds = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          failCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          failProductIds = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          failBaseProductIds = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFC0 has the low six bits cleared, meaning every key was present. If fail_count is
    // missing, bit 0x8 stays set, the mask becomes 0xFFFFFFC8 and the defaults path runs.
    return if (mask0 == 0xFFFFFFC0.toInt()) {
      // All parameters with defaults were set
      @Suppress("UNCHECKED_CAST")
      DeleteAllPriceAlertsResult(
        totalCount = totalCount,
        successProductIds = successProductIds,
        successBaseProductIds = successBaseProductIds,
        failCount = failCount,
        failProductIds = failProductIds,
        failBaseProductIds = failBaseProductIds
      )
    } else {
      // Reflective instantiation through the defaults constructor, which is cached.
      @Suppress("DEPRECATION")
      val localConstructor = 
        this.constructorRef ?:
          DeleteAllPriceAlertsResult::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, List::class.java, List::class.java, Int::class.javaObjectType,
              List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The synthetic constructor takes the six values, then the mask telling it which parameters
      // get their declared defaults, then a null marker.
      localConstructor.newInstance(
      totalCount,
      successProductIds,
      successBaseProductIds,
      failCount,
      failProductIds,
      failBaseProductIds,
      mask0,
      null
      )
    }
  }

  /**
   * The name is written for all six keys, and a null property goes to its delegate like any other
   * value.
   */
  public override fun toJson(writer: JsonWriter, value_: DeleteAllPriceAlertsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_count")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.name("success_product_ids")
    nullableListOfLongAdapter.toJson(writer, value_.successProductIds)
    writer.name("success_baseproduct_ids")
    nullableListOfLongAdapter.toJson(writer, value_.successBaseProductIds)
    writer.name("fail_count")
    nullableIntAdapter.toJson(writer, value_.failCount)
    writer.name("fail_product_ids")
    nullableListOfLongAdapter.toJson(writer, value_.failProductIds)
    writer.name("fail_baseproduct_ids")
    nullableListOfLongAdapter.toJson(writer, value_.failBaseProductIds)
    writer.endObject()
  }
}

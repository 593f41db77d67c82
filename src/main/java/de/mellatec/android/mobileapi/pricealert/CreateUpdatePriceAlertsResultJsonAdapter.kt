/*
 * Converts CreateUpdatePriceAlertsResult to and from JSON, with all six properties optional and
 * allowed to be null. fromJson records which keys appeared in a bitmask, one bit per constructor
 * parameter. If every key was present, it calls the primary constructor directly. Otherwise it
 * calls a reflective constructor that takes the mask and fills in defaults for the missing
 * parameters. That constructor is looked up once and cached for later calls.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateUpdatePriceAlertsResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateUpdatePriceAlertsResult>() {
  /**
   * The index of each name here equals the bit it clears in mask0, so reordering these names
   * without changing the masks would pair keys with the wrong parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_count",
      "success_product_ids", "success_baseproduct_ids", "fail_count", "fail_product_ids",
      "fail_baseproduct_ids")

  /**
   * One Int? adapter serves both count fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  /**
   * One adapter is shared by all four id lists.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "successProductIds")

  /**
   * Volatile makes a constructor cached on one thread visible to others; if two threads race, both
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CreateUpdatePriceAlertsResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CreateUpdatePriceAlertsResult)"

  override fun fromJson(reader: JsonReader): CreateUpdatePriceAlertsResult {
    var totalCount: Int? = null
    var successProductIds: List<Long>? = null
    var successBaseProductIds: List<Long>? = null
    var failCount: Int? = null
    var failProductIds: List<Long>? = null
    var failBaseProductIds: List<Long>? = null
    // -1 has every bit set; reading key n clears bit n, so any bit still set marks a parameter
    // whose key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the Args adapters, a JSON null is accepted here because the property is
          // nullable; the bit is still cleared because the key was present.
          totalCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          successProductIds = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          successBaseProductIds = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          failCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          failProductIds = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          failBaseProductIds = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ~0x3f means all six low bits are cleared, so every key appeared, even if its value was null.
    if (mask0 == 0x3f.inv()) {
      // All parameters with reflection-compatible inputs present, use fast constructor
      return CreateUpdatePriceAlertsResult(
          totalCount = totalCount,
          successProductIds = successProductIds,
          successBaseProductIds = successBaseProductIds,
          failCount = failCount,
          failProductIds = failProductIds,
          failBaseProductIds = failBaseProductIds
      )
    } else {
      // Reflection fallback (encountered default values), cache reflective constructor
      val localConstructor: Constructor<CreateUpdatePriceAlertsResult> = this.constructorRef ?:
          CreateUpdatePriceAlertsResult::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          List::class.java, List::class.java, Int::class.javaObjectType, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caching here means later fallback calls skip getDeclaredConstructor.
        this.constructorRef = it
      }
      // In the mask, a set bit tells the constructor to use that parameter's default instead of
      // the value passed; for example, a body with only total_count and fail_count leaves bits 1,
      // 2, 4 and 5 set, so those four lists take their null defaults. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          totalCount,
          successProductIds,
          successBaseProductIds,
          failCount,
          failProductIds,
          failBaseProductIds,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CreateUpdatePriceAlertsResult?) {
    // Null is refused here; nullSafe must wrap the adapter to write a null value.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties still go through the nullable adapters, so whether their keys appear as null
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("total_count")
    nullableIntAdapter.toJson(writer, value.totalCount)
    writer.name("success_product_ids")
    nullableListOfLongAdapter.toJson(writer, value.successProductIds)
    writer.name("success_baseproduct_ids")
    nullableListOfLongAdapter.toJson(writer, value.successBaseProductIds)
    writer.name("fail_count")
    nullableIntAdapter.toJson(writer, value.failCount)
    writer.name("fail_product_ids")
    nullableListOfLongAdapter.toJson(writer, value.failProductIds)
    writer.name("fail_baseproduct_ids")
    nullableListOfLongAdapter.toJson(writer, value.failBaseProductIds)
    writer.endObject()
  }
}

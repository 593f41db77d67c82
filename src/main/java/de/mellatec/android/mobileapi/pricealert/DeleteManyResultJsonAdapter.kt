/*
 * Converts DeleteManyResult to and from a JSON object with keys count, product_ids and
 * baseproduct_ids, all of which are optional and default to null. fromJson reads keys in any
 * order, skips unknown ones, and clears one mask bit per known key it sees. It builds the result
 * directly when all three keys were seen, and otherwise through a cached reflective constructor
 * that receives the mask. toJson writes the same three keys back through the nullable adapters.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class DeleteManyResultJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteManyResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count",
      "product_ids",
      "baseproduct_ids")

  /**
   * Boxed Int adapter, so a JSON null under count is accepted and stored as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  /**
   * One adapter shared by both id lists, since they have the same element type.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "productIds")

  /**
   * Cached after the first reflective lookup; parallel first calls may each look it up, and the
   * stored reference is just overwritten.
   */
  @Volatile
  private var constructorRef: Constructor<DeleteManyResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"DeleteManyResult"})"

  override fun fromJson(reader: JsonReader): DeleteManyResult {
    var count: Int? = null
    var productIds: List<Long>? = null
    var baseProductIds: List<Long>? = null
    reader.beginObject()
    // Bit 0 tracks count, bit 1 product_ids and bit 2 baseproduct_ids; a set bit means the key was
    // absent.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value still counts as present, so the bit is cleared even though the stored
          // value is null.
          count = nullableIntAdapter.fromJson(reader)
          // set the bit to 0
          mask = mask and 0b1.inv()
        }
        1 -> {
          productIds = nullableListOfLongAdapter.fromJson(reader)
          // set the bit to 0
          mask = mask and 0b10.inv()
        }
        2 -> {
          baseProductIds = nullableListOfLongAdapter.fromJson(reader)
          // set the bit to 0
          mask = mask and 0b100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an empty object leaves mask at -1, which is not ~7, so the reflective path runs and
    // every field takes its null default.
    return if (mask == 0b111.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      DeleteManyResult(
          count = count,
          productIds = productIds,
          baseProductIds = baseProductIds)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DeleteManyResult> = this.constructorRef ?:
          DeleteManyResult::class.java.getDeclaredConstructor(Int::class.javaObjectType, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Argument order must match the getDeclaredConstructor parameter list above: the three
      // values, the mask, then null for the marker.
      localConstructor.newInstance(
          count,
          productIds,
          baseProductIds,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeleteManyResult?) {
    // Writing a null object requires a nullSafe wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("product_ids")
    nullableListOfLongAdapter.toJson(writer, value_.productIds)
    writer.name("baseproduct_ids")
    nullableListOfLongAdapter.toJson(writer, value_.baseProductIds)
    writer.endObject()
  }
}

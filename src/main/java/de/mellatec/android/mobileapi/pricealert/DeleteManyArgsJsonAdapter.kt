/*
 * Converts DeleteManyArgs to and from a JSON object with keys user_id, product_ids and
 * baseproduct_ids. Each value is handed to a Long or nullable List<Long> adapter taken from the
 * Moshi instance. fromJson records in a bit mask which optional keys were read. It then calls
 * either the plain constructor or a cached reflective constructor that lets absent keys take their
 * declared defaults. toJson writes the three keys in a fixed order.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class DeleteManyArgsJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteManyArgs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id",
      "product_ids",
      "baseproduct_ids")

  /**
   * Non-nullable adapter, so a JSON null under user_id cannot become a deviceTokenId; the last
   * argument names the property for error reporting.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "deviceTokenId")

  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "productIds")

  @Volatile
  private var constructorRef: Constructor<DeleteManyArgs>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"DeleteManyArgs"})"

  override fun fromJson(reader: JsonReader): DeleteManyArgs {
    var deviceTokenId: Long? = null
    var productIds: List<Long>? = null
    var baseProductIds: List<Long>? = null
    reader.beginObject()
    // Starts with every bit set, and a bit is cleared once its key is read; user_id gets no bit
    // because it has no default and fails instead when absent.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while a missing user_id is only detected after the
        // object ends, at construction time.
        0 -> deviceTokenId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceTokenId", "user_id", reader)
        1 -> {
          // An explicit JSON null still clears the bit, so null replaces the default instead of
          // falling back to it; a repeated key keeps its last value.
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
    // Example: both lists present gives -1 and ~2 and ~4 = ~6, so the direct call runs; with only
    // product_ids the mask is ~2, bit 2 stays set, and baseProductIds takes its default.
    return if (mask == 0b110.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      DeleteManyArgs(
          deviceTokenId = deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id", reader),
          productIds = productIds,
          baseProductIds = baseProductIds)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DeleteManyArgs> = this.constructorRef ?:
          DeleteManyArgs::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The set bits of mask tell the constructor which parameters to default, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(
          deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id", reader),
          productIds,
          baseProductIds,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeleteManyArgs?) {
    // Nullable values are expected to be handled by a nullSafe wrapper, so a null reaching this
    // point is an error.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value_.deviceTokenId)
    writer.name("product_ids")
    nullableListOfLongAdapter.toJson(writer, value_.productIds)
    writer.name("baseproduct_ids")
    nullableListOfLongAdapter.toJson(writer, value_.baseProductIds)
    writer.endObject()
  }
}

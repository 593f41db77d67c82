/*
 * Converts DeleteResult to and from a JSON object with keys status, message, product_id and
 * baseproduct_id. All four are optional and nullable. Two adapters from the Moshi instance cover
 * them: a String adapter for the text fields and a boxed Long adapter for both ids. fromJson
 * clears one mask bit per key read. It then picks the direct constructor only when all four keys
 * appeared, and otherwise uses a cached reflective constructor driven by that mask. toJson emits
 * the four keys in declaration order.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

class DeleteResultJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "message",
      "product_id",
      "baseproduct_id")

  /**
   * Used for both status and message, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * Used for both productId and baseProductId; a boxed type is needed so a JSON null stays null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "productId")

  /**
   * Filled lazily on the first object that lacks one or more keys, and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<DeleteResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"DeleteResult"})"

  override fun fromJson(reader: JsonReader): DeleteResult {
    var status: String? = null
    var message: String? = null
    var productId: Long? = null
    var baseProductId: Long? = null
    reader.beginObject()
    // One bit per constructor parameter, in order: status bit 0, message bit 1, productId bit 2,
    // baseProductId bit 3.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          // set the bit to 0
          mask = mask and 0b1.inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          // set the bit to 0
          mask = mask and 0b10.inv()
        }
        2 -> {
          // A non-integer value makes the delegate adapter throw, which stops the whole read.
          productId = nullableLongAdapter.fromJson(reader)
          // set the bit to 0
          mask = mask and 0b100.inv()
        }
        3 -> {
          baseProductId = nullableLongAdapter.fromJson(reader)
          // set the bit to 0
          mask = mask and 0b1000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with only status and product_id clears bits 0 and 2, giving ~5, which is
    // not ~15, so message and baseProductId take their defaults through reflection.
    return if (mask == 0b1111.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      DeleteResult(
          status = status,
          message = message,
          productId = productId,
          baseProductId = baseProductId)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DeleteResult> = this.constructorRef ?:
          DeleteResult::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Passing the mask with bits 1 and 3 set, for example, makes the constructor ignore the null
      // arguments in those positions and use the defaults.
      localConstructor.newInstance(
          status,
          message,
          productId,
          baseProductId,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeleteResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written even when null, with the nullable adapters deciding how a null value
    // is emitted.
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("product_id")
    nullableLongAdapter.toJson(writer, value_.productId)
    writer.name("baseproduct_id")
    nullableLongAdapter.toJson(writer, value_.baseProductId)
    writer.endObject()
  }
}

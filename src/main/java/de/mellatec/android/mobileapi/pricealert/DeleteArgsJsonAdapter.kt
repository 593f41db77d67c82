/*
 * Converts DeleteArgs to and from JSON, mapping deviceTokenId to the key user_id. fromJson follows
 * the same mask scheme as the result adapter, with one difference: user_id is required, so it is
 * never tracked in the mask, and a missing or null value throws instead of defaulting. The two
 * optional ids clear their own mask bits, and if either is absent the cached defaults constructor
 * supplies null.
 */
package de.mellatec.android.mobileapi.pricealert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DeleteArgsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeleteArgs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "product_id",
      "baseproduct_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "deviceTokenId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "productId")

  @Volatile
  private var constructorRef: Constructor<DeleteArgs>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeleteArgs").append(')') }

  public override fun fromJson(reader: JsonReader): DeleteArgs {
    // The local is kept nullable so that an absent user_id can be detected and reported through
    // missingProperty.
    var deviceTokenId: Long? = null
    var productId: Long? = null
    var baseProductId: Long? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No mask bit is cleared here because user_id has no default, and its presence is
          // checked through the null variable instead.
          deviceTokenId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("deviceTokenId", "user_id", reader)
        }
        1 -> {
          productId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          baseProductId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF9 has only bits 0x2 and 0x4 cleared, and bit 0x1 stays set since user_id is never
    // tracked. With only user_id and product_id present, the mask is 0xFFFFFFFB and the defaults
    // path runs.
    return if (mask0 == 0xFFFFFFF9.toInt()) {
      // All parameters with defaults were set
      @Suppress("UNCHECKED_CAST")
      DeleteArgs(
        deviceTokenId = deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id",
            reader),
        productId = productId,
        baseProductId = baseProductId
      )
    } else {
      // Reflective instantiation through the defaults constructor, which is cached.
      @Suppress("DEPRECATION")
      val localConstructor = 
        this.constructorRef ?:
          DeleteArgs::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
              Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The required id is checked before the reflective call, so a missing user_id throws the
      // same error on both paths.
      localConstructor.newInstance(
      deviceTokenId ?: throw Util.missingProperty("deviceTokenId", "user_id", reader),
      productId,
      baseProductId,
      mask0,
      null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DeleteArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    longAdapter.toJson(writer, value_.deviceTokenId)
    writer.name("product_id")
    nullableLongAdapter.toJson(writer, value_.productId)
    writer.name("baseproduct_id")
    nullableLongAdapter.toJson(writer, value_.baseProductId)
    writer.endObject()
  }
}

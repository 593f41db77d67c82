/*
 * Converts PropertyValue to and from JSON objects. fromJson reads each key into a local through a
 * per-type Moshi adapter. It tracks in a bit mask whether the defaulted fields name and sortKey
 * were present, then picks the plain or the synthetic defaults constructor. toJson writes all four
 * keys in a fixed order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATED_JAVA_ANNOTATION",
  "RedundantVisibilityModifier",
  "unused",
  "UNCHECKED_CAST",
  "VAL_MODIFIED_AT_RUNTIME",
)
public class PropertyValueJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyValue>() {
  /**
   * The indices 0 to 3 that selectName returns match the when branches below; any other key gives
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "numeric_sort_key",
      "sort_key")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "numericSortKey")

  /**
   * The defaults constructor is cached on first reflective use; concurrent first calls may each
   * look it up.
   */
  @Volatile
  private var constructorRef: Constructor<PropertyValue>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PropertyValue").append(')') }

  override fun fromJson(reader: JsonReader): PropertyValue {
    var id: Long? = null
    var name: String? = null
    var numericSortKey: Float? = null
    var sortKey: String? = null
    // Only name (0x2) and sortKey (0x8) clear bits. id and numericSortKey have no defaults, so
    // bits 0x1 and 0x4 stay set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        // No mask bit is cleared here: an absent numeric_sort_key is not an error and leaves null,
        // which is then passed as the value.
        2 -> numericSortKey = nullableFloatAdapter.fromJson(reader)
        3 -> {
          sortKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff5 has exactly bits 0x2 and 0x8 cleared. For example,
    // {"id":1,"numeric_sort_key":2.5} leaves mask0 at -1, so the reflective path runs with both
    // defaults applied.
    if (mask0 == 0xfffffff5.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PropertyValue(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          numericSortKey,
          sortKey
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PropertyValue> = this.constructorRef ?:
          PropertyValue::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, Float::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Set bits 0x2 and 0x8 make the constructor use the null defaults for name and sortKey; the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          numericSortKey,
          sortKey,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws, so nullable values need nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: PropertyValue?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("numeric_sort_key")
    nullableFloatAdapter.toJson(writer, value.numericSortKey)
    writer.name("sort_key")
    nullableStringAdapter.toJson(writer, value.sortKey)
    writer.endObject()
  }
}

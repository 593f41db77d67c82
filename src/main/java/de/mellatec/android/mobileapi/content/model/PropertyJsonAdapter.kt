/*
 * Converts Property to and from JSON objects without reflecting over its fields. fromJson hands
 * each key's value to a Moshi adapter for its type and records in a bit mask which defaulted
 * fields it saw. The mask then picks either the plain constructor or Property's synthetic defaults
 * constructor. toJson writes all eight keys in a fixed order.
 */
package de.mellatec.android.mobileapi.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATED_JAVA_ANNOTATION",
  "RedundantVisibilityModifier",
  "unused",
  "UNCHECKED_CAST",
  "VAL_MODIFIED_AT_RUNTIME",
)
public class PropertyJsonAdapter(moshi: Moshi) : JsonAdapter<Property>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for
   * display_position through 7 for values, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("display_position",
      "display_type", "display_group", "display_tooltip", "higher_is_better", "id", "name",
      "values")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "displayPosition")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayType")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

  private val nullableListOfPropertyValueAdapter: JsonAdapter<List<PropertyValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PropertyValue::class.java),
      emptySet(), "values")

  @Volatile
  private var constructorRef: Constructor<Property>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Property").append(')') }

  override fun fromJson(reader: JsonReader): Property {
    var displayPosition: Float? = null
    var displayType: String? = null
    var displayGroup: String? = null
    var displayTooltip: String? = null
    var higherIsBetter: String? = null
    var id: Long? = null
    var name: String? = null
    var values: List<PropertyValue>? = null
    // Every bit starts set, and each defaulted field found in the JSON clears the bit for its
    // parameter position (displayPosition 0x1 through values 0x80). Bit 0x20 is id's, which has no
    // default, so it is never cleared. A key present with an explicit null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayPosition = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          displayType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          displayGroup = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          displayTooltip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          higherIsBetter = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        // A JSON null for id fails at once. A repeated id key, like any repeated key, overwrites
        // the earlier value.
        5 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        6 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          values = nullableListOfPropertyValueAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown keys are consumed together with their values, so the reader stays aligned on
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff20 is the mask with all seven defaulted bits cleared, so only JSON containing every
    // key takes the direct call. For example, {"id":5,"name":"x"} leaves mask0 at 0xffffffbf, so
    // the reflective path runs.
    if (mask0 == 0xffffff20.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Property(
          displayPosition,
          displayType,
          displayGroup,
          displayTooltip,
          higherIsBetter,
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          values
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Property> = this.constructorRef ?:
          Property::class.java.getDeclaredConstructor(Float::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaPrimitiveType, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Each set bit in mask0 makes Kotlin's defaults constructor use that parameter's default
      // instead of the passed value; the final null fills the marker slot. A missing id still
      // throws before this call.
      return localConstructor.newInstance(
          displayPosition,
          displayType,
          displayGroup,
          displayTooltip,
          higherIsBetter,
          id ?: throw Util.missingProperty("id", "id", reader),
          name,
          values,
          mask0,
          null
      )
    }
  }

  /**
   * Null input throws here. Each field is written under its JSON name, and whether null fields
   * appear or are dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: Property?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_position")
    nullableFloatAdapter.toJson(writer, value.displayPosition)
    writer.name("display_type")
    nullableStringAdapter.toJson(writer, value.displayType)
    writer.name("display_group")
    nullableStringAdapter.toJson(writer, value.displayGroup)
    writer.name("display_tooltip")
    nullableStringAdapter.toJson(writer, value.displayTooltip)
    writer.name("higher_is_better")
    nullableStringAdapter.toJson(writer, value.higherIsBetter)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("values")
    nullableListOfPropertyValueAdapter.toJson(writer, value.values)
    writer.endObject()
  }
}

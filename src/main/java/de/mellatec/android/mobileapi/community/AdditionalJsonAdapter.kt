/*
 * Moshi adapter that converts Additional to and from JSON, using one sub-adapter per property
 * type. toJson visits all seven properties in a fixed order. fromJson reads keys by index into
 * locals and records in a bit mask which defaulted properties were seen. It then calls the primary
 * constructor if all four defaulted properties were present, and otherwise Kotlin's synthetic
 * defaults constructor, which is looked up once by reflection and cached.
 */
package de.mellatec.android.mobileapi.community

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdditionalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Additional>() {
    /**
     * Each name's index is its case number in fromJson's when, so the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "price",
            "objectCategory", "objectCurrentPrice", "objectImageUrl", "objectOfferCount",
            "timestamp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "objectName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "objectPrice")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "objectCategory")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "objectCurrentPrice")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "objectOfferCount")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "timestamp")

    /**
     * The synthetic constructor is looked up on first use and kept in a volatile field so other
     * threads see the cached reference.
     */
    @Volatile
    private var constructorRef: Constructor<Additional>? = null

    override fun toJson(writer: JsonWriter, value: Additional?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.objectName)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.objectPrice)
        writer.name("objectCategory")
        nullableStringAdapter.toJson(writer, value.objectCategory)
        writer.name("objectCurrentPrice")
        nullableFloatAdapter.toJson(writer, value.objectCurrentPrice)
        writer.name("objectImageUrl")
        nullableStringAdapter.toJson(writer, value.objectImageUrl)
        writer.name("objectOfferCount")
        intAdapter.toJson(writer, value.objectOfferCount)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Additional {
        // Starts at the property's default, so a missing objectOfferCount still gives 0 on the
        // primary-constructor path. On the other path the mask makes the constructor ignore this
        // value.
        var objectCategory: String?=null
        var objectOfferCount: Int? = 0
        reader.beginObject()

        var objectPrice: Int?=null
        var objectName: String?=null
        var objectCurrentPrice: Float?=null
        var objectImageUrl: String?=null
        var timestamp: Long?=null
        // Bits 2 to 5 (values 4, 8, 16 and 32) match the defaulted parameters. Each bit is cleared
        // when its key is read, and a bit left set tells the synthetic constructor to use that
        // default.
        var mask=-1
        loop@while(reader.hasNext()){
            when (reader.selectName(options)){
                    -1 ->{
                        reader.skipName()
                        reader.skipValue()
                    }
                    // An explicit null name fails here, while a missing name fails later with
                    // missingProperty.
                    0->objectName=stringAdapter.fromJson(reader)?:throw Util.unexpectedNull("objectName",
                            "name", reader)
                    // Price and timestamp have no defaults, so when their keys are absent they
                    // stay null and need no mask bit.
                    1-> objectPrice= nullableIntAdapter.fromJson(reader)
                    2->{
                        objectCategory= nullableStringAdapter.fromJson(reader)
                        mask=mask and 4.inv()
                    }
                    3->{
                        objectCurrentPrice= nullableFloatAdapter.fromJson(reader)
                        mask=mask and 8.inv()
                    }
                    4->{
                        objectImageUrl= nullableStringAdapter.fromJson(reader)
                        mask=mask and 16.inv()
                    }
                    5->{
                        // A null value is rejected because the property is a non-null Int.
                        objectOfferCount=intAdapter.fromJson(reader)?:throw Util.unexpectedNull("objectOfferCount",
                                "objectOfferCount", reader)
                        mask=mask and 32.inv()
                    }
                    6-> timestamp= nullableLongAdapter.fromJson(reader)
                }
        }
        // After this, mask equals -61 only when all four defaulted keys were read: -1 minus
        // 4+8+16+32 gives -61.
        reader.endObject()
            // All properties with default values were present in the JSON
            if (mask==-61){
                return Additional(objectName ?: throw Util.missingProperty("objectName", "name", reader),
                        objectPrice,
                        objectCategory,
                        objectCurrentPrice,
                        objectImageUrl,
                        objectOfferCount!!, timestamp)
            }else{
                // Otherwise the synthetic constructor receives the seven values, the mask and a
                // marker. For example, if only name is present, mask stays -1 and all four
                // defaults apply.
                var constructorRef = constructorRef

                if (constructorRef==null){
                    // The parameter types must match Additional exactly: Int::class.java for the
                    // non-null count and boxed types for the nullable properties, or the lookup
                    // fails.
                    constructorRef=Additional::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaObjectType, String::class.java, Float::class.javaObjectType,
                            String::class.java, Int::class.java, Long::class.javaObjectType, Int::class.java,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                    this.constructorRef=constructorRef
                }
            return constructorRef.newInstance(objectName ?: throw Util.missingProperty("objectName", "name",
                    reader),objectPrice, objectCategory,objectCurrentPrice,objectImageUrl, objectOfferCount,timestamp,mask,null)
        }
    }

    /**
     * Names the adapter in logs and error messages.
     */
    override fun toString(): String {
        return buildString(32){
            append("GeneratedJsonAdapter(")
            append("Additional")
            append(')')
        }
    }
}

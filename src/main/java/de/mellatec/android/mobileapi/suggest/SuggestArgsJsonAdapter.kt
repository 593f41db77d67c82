/*
 * Maps SuggestArgs to and from a JSON object with a required query and five integer limits.
 * fromJson reads keys in any order and rejects JSON null for every field. It also tracks in mask0
 * which limits were supplied, one bit per constructor parameter index 1 to 5. If all five
 * appeared, it calls the constructor directly; otherwise it looks up and caches the Kotlin
 * defaults constructor and passes the mask, so missing limits fall back to their declared
 * defaults. toJson always writes all six keys.
 */
package de.mellatec.android.mobileapi.suggest

import com.squareup.moshi.internal.Util as AdapterUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SuggestArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestArgs>() {
    /**
     * Positions here match the when branches: 0 is query and 1 to 5 are the limits in constructor
     * order. That order also fixes which mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query",
            "limit_baseproducts", "limit_products", "limit_categories", "limit_categories_filtered",
            "limit_searchterms")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "query")

    /**
     * One primitive-int adapter is shared by all five limit fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "limitBaseProducts")

    @Volatile
    private var constructorRef: Constructor<SuggestArgs>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SuggestArgs").append(')')
    }

    override fun fromJson(reader: JsonReader): SuggestArgs {
        var query: String? = null
        // Each 0 only fills the primitive slot of the defaults constructor; when that limit's bit
        // stays set, the constructor ignores it and uses 3.
        var limitBaseProducts: Int? = 0
        var limitProducts: Int? = 0
        var limitCategories: Int? = 0
        var limitCategoriesFiltered: Int? = 0
        var limitSearchterms: Int? = 0
        // Clearing bit n marks constructor parameter n as supplied. Bit 0, for query, is never
        // cleared because query has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    query = stringAdapter.fromJson(reader)
                    if (query == null) {
                        throw AdapterUtil.unexpectedNull("query", "query", reader)
                    }
                }
                1 -> {
                    limitBaseProducts = intAdapter.fromJson(reader)
                    if (limitBaseProducts == null) {
                        throw AdapterUtil.unexpectedNull("limitBaseProducts", "limit_baseproducts",
                                reader)
                    }
                    // Clears bit 1. The later branches clear bits 2 to 5 with 0xfffffffb,
                    // 0xfffffff7, 0xffffffef and 0xffffffdf.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    limitProducts = intAdapter.fromJson(reader)
                    if (limitProducts == null) {
                        throw AdapterUtil.unexpectedNull("limitProducts", "limit_products", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    limitCategories = intAdapter.fromJson(reader)
                    if (limitCategories == null) {
                        throw AdapterUtil.unexpectedNull("limitCategories", "limit_categories", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    limitCategoriesFiltered = intAdapter.fromJson(reader)
                    if (limitCategoriesFiltered == null) {
                        throw AdapterUtil.unexpectedNull("limitCategoriesFiltered", "limit_categories_filtered",
                                reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    limitSearchterms = intAdapter.fromJson(reader)
                    if (limitSearchterms == null) {
                        throw AdapterUtil.unexpectedNull("limitSearchterms", "limit_searchterms", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 through 5 cleared, so this holds only when every limit key
        // appeared. A repeated key clears the same bit again and changes nothing.
        if (mask0 == 0xffffffc1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (query == null) {
                throw AdapterUtil.missingProperty("query", "query", reader)
            }
            return SuggestArgs(
                query = query,
                limitBaseProducts = limitBaseProducts!!,
                limitProducts = limitProducts!!,
                limitCategories = limitCategories!!,
                limitCategoriesFiltered = limitCategoriesFiltered!!,
                limitSearchterms = limitSearchterms!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<SuggestArgs> = this.constructorRef ?: SuggestArgs::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            if (query == null) {
                throw AdapterUtil.missingProperty("query", "query", reader)
            }
            // Example: {"query":"tv","limit_products":5} leaves mask0 at 0xfffffffb, so bits 1, 3,
            // 4 and 5 stay set; those four limits become 3 and limitProducts is 5.
            return localConstructor.newInstance(
                query,
                limitBaseProducts,
                limitProducts,
                limitCategories,
                limitCategoriesFiltered,
                limitSearchterms,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SuggestArgs?) {
        // A null value is refused instead of being written as JSON null; wrapping with nullSafe()
        // allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaults are not left out: a limit of 3 is still written, so the output always carries
        // all six keys.
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("limit_baseproducts")
        intAdapter.toJson(writer, value_.limitBaseProducts)
        writer.name("limit_products")
        intAdapter.toJson(writer, value_.limitProducts)
        writer.name("limit_categories")
        intAdapter.toJson(writer, value_.limitCategories)
        writer.name("limit_categories_filtered")
        intAdapter.toJson(writer, value_.limitCategoriesFiltered)
        writer.name("limit_searchterms")
        intAdapter.toJson(writer, value_.limitSearchterms)
        writer.endObject()
    }
}

/*
 * Checks SearchFilterParser.parseFilters on comma-separated entries: the keys in first-seen order,
 * sorted "|" lists, "x" ranges written as low..high, plain values, repeated ids, empty and null
 * input, and an entry with no value.
 */
package app.search3

import org.junit.Assert.assertEquals
import org.junit.Test

class SearchFilterParserTest {

    @Test
    fun listsAreSortedRangesOrderedAndPlainValuesKept() {
        // The first f_5 entry fixes the key's position, the later f_5_4 replaces its value, and
        // 10x2.5 becomes 2.5..10.0.
        val filters = SearchFilterParser.parseFilters("f_5_3|1|2,f_7_10x2.5,f_9_samsung,f_5_4")
        assertEquals(listOf("filter:f_5", "filter:f_7", "filter:f_9"), filters.keys.toList())
        assertEquals("4", filters["filter:f_5"]) // a repeated id keeps its place, the last value wins
        assertEquals("2.5..10.0", filters["filter:f_7"])
        assertEquals("samsung", filters["filter:f_9"])
        // An "x_" prefix maps to the same "filter:f_" key.
        assertEquals("1,2,3", SearchFilterParser.parseFilters("x_5_3|1|2")["filter:f_5"])
        assertEquals(emptyMap<String, String>(), SearchFilterParser.parseFilters(""))
        assertEquals(emptyMap<String, String>(), SearchFilterParser.parseFilters(null))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun entryWithoutValueThrows() {
        // "f_5" has no value part, so parsing throws.
        SearchFilterParser.parseFilters("f_5")
    }
}

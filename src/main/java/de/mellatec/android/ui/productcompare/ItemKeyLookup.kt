package de.mellatec.android.ui.productcompare

/** Reads the element at the index and reports no content type for it. */
class ItemKeyLookup(private val list: List<*>) : (Int) -> Any? {
    /**
     * The element is read only so that an out-of-range index throws. The result is always null,
     * whatever the element.
     */
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}

package de.mellatec.android.ui.productcompare

/** Passes an index together with the list element at that index to the item block. */
class IndexedItemAdapter(
    private val block: (Int, Any?) -> Any?,
    private val list: List<*>
) : (Int) -> Any? {
    /**
     * list[index] throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun invoke(index: Int): Any? {
        return block.invoke(index, list[index])
    }
}

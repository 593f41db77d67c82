/*
 * Presents an enum array as a read-only list: size and get delegate to the array, and get first
 * passes the index and size to bi.c_2.e.b. Lookups never scan; they check the single slot at the
 * element's ordinal by reference.
 */
package hi

import java.io.Serializable

internal class c_2<T : Enum<T>>(private val entries: Array<T>) :
        bi.c_2<T>(), a_2<T>, Serializable {
    override val size: Int
        get() = entries.size

    override operator fun get(index: Int): T {
        bi.c_2.e.b(index, entries.size)
        return entries[index]
    }

    // Only the element stored at the requested element's ordinal position is checked.
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (entries.getOrNull(ordinal) === element) {
            return ordinal
        }

        return -1
    }

    override fun lastIndexOf(element: T): Int {
        // indexOf only ever checks one slot, the element's ordinal, so the first and last index it
        // finds are always the same.
        return indexOf(element)
    }

    override fun contains(element: T): Boolean {
        // An element is reported as present only when the identical constant sits at its own
        // ordinal; the same constant stored at another index is not found.
        return entries.getOrNull(element.ordinal) === element
    }
}

/*
 * Exposes a factory that wraps an enum array in a c_2 instance.
 */
package hi

object b_2 {
    @JvmStatic
    fun <T : Enum<T>> a(entries: Array<T>): a_2<T> = c_2(entries)
}

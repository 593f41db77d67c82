/*
 * Sealed outcome: Success holds data, which may be null; Error holds the Throwable.
 */
package app.data

sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()

    abstract override fun toString(): String

}

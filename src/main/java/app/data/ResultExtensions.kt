/*
 * hasData is true only for a Success whose data is non-null.
 */
package app.data

val Result<*>.hasData: Boolean
    get() = this is Result.Success && data != null

/*
 * Sends suppressed-exception handling to Throwable's own addSuppressed and suppressed when the
 * runtime SDK level is at least 19, and to the base handler otherwise.
 */
package exceptions

import platform.ExceptionHandler

abstract class SuppressedExceptionHandler : ExceptionHandler() {

    private fun sdkIsAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        // An SDK level that cannot be read counts as new enough, so the Throwable methods are
        // used.
        return sdkInt == null || sdkInt >= version
    }

    override fun addSuppressed(
        cause: Throwable,
        exception: Throwable,
    ) {
        if (sdkIsAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        return if (sdkIsAtLeast(19)) {
            exception.suppressed.asList()
        } else {
            super.getSuppressed(exception)
        }
    }

    // SDK_INT is read via reflection; it stays null when it cannot be read
    private object SdkVersion {
        /**
         * Evaluated once, on first access; a missing class or field, a value that is not an Int,
         * or a value of zero or less all yield null.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")[null]
                .takeIf { it is Int }
                ?.let { (it as? Int).takeIf { it != null && it > 0 } }
        } catch (ignored: Throwable) {
            null
        }
    }
}

/*
 * Sends every message under one fixed tag: log, d and debug write at debug level, info at info
 * level, warning at warn level, and logError and error at error level. The throwable overloads
 * without a message pass the throwable's own message, which may be null. instance and LOG both
 * return the object itself.
 */
package logging

import android.util.Log

/**
 * The app's logging facade over android.util.Log. Callers use it directly (Logger.log(..)) or
 * through Logger.instance / Logger.LOG.
 */
object Logger {
    private const val TAG = "Mellatec"

    val instance: Logger get() = this
    val LOG: Logger get() = this

    fun log(message: String) { Log.d(TAG, message) }
    fun log(throwable: Throwable) { Log.d(TAG, throwable.message, throwable) }
    fun logError(throwable: Throwable) { Log.e(TAG, throwable.message, throwable) }
    fun d(message: String) { Log.d(TAG, message) }
    fun d(throwable: Throwable) { Log.d(TAG, throwable.message, throwable) }
    fun d(throwable: Throwable, message: String) { Log.d(TAG, message, throwable) }
    fun debug(message: String) { Log.d(TAG, message) }
    fun info(message: String) { Log.i(TAG, message) }
    fun warning(message: String) { Log.w(TAG, message) }
    fun warning(throwable: Throwable, message: String) { Log.w(TAG, message, throwable) }
    fun error(message: String) { Log.e(TAG, message) }
    fun error(throwable: Throwable, message: String) { Log.e(TAG, message, throwable) }
}

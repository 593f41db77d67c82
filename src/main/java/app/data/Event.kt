package app.data

/**
 * A value posted once through LiveData: getContentIfNotHandled hands it out the first time only,
 * peekContent always.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}

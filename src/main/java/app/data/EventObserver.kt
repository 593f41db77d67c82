package app.data

import androidx.lifecycle.Observer

/**
 * Calls the callback only when getContentIfNotHandled returns non-null content.
 */
class EventObserver(private val onEventUnhandledContent: (Any) -> Unit) : Observer<Event> {

    override fun onChanged(value: Event) {
        value.getContentIfNotHandled()?.let { content ->
            onEventUnhandledContent(content)
        }
    }

}

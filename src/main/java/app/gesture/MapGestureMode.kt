/*
 * Map gesture modes; selector picks PAN when pan is enabled, otherwise SWIPE_GESTURES.
 */
package app.gesture

enum class MapGestureMode {
    DISABLED, PAN, SWIPE_GESTURES;

    companion object {
        val selector: GestureConfig.() -> MapGestureMode = {
            if (isPanEnabled()) PAN else SWIPE_GESTURES
        }
    }
}

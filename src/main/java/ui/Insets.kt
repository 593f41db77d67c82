package ui

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData

/**
 * Keeps [keyboardInset] at the height the soft keyboard covers of the window of [view] (a sheet over
 * [activity]), or at [hidden] while no keyboard is shown; the insets go on to the views as before.
 */
fun applyInsets(view: View, @Suppress("UNUSED_PARAMETER") activity: Activity, keyboardInset: MutableLiveData<Int>, hidden: Int) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        keyboardInset.value =
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) insets.getInsets(WindowInsetsCompat.Type.ime()).bottom else hidden
        ViewCompat.onApplyWindowInsets(v, insets)
    }
}

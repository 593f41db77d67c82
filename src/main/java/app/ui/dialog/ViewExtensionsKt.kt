/*
 * Helpers for views and fragments that hide and show the soft keyboard, style swipe-to-refresh,
 * convert dp to pixels and show snackbars. observeSnackbar turns a LiveData of events holding
 * string resource IDs into calls to showSnackbar. Each snackbar made by showSnackbar reports its
 * shown and dismissed moments to IdleDispatcher.
 */
package app.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.data.Event
import app.util.idle.IdleDispatcher
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import de.mellatec.android.R
import de.mellatec.android.ui.util.ScrollChildSwipeRefreshLayout
import timber.log.Timber

/**
 * On finger-up this listener calls performClick, but only for non-clickable views. On every event
 * it hides the keyboard and clears focus across the view tree. It returns false, so the event is
 * left unconsumed and the view still handles it.
 */
private val hideKeyboardTouchListener = { view: View, event: MotionEvent ->
    if (event.action == MotionEvent.ACTION_UP && !view.isClickable) view.performClick()
    view.context.hideKeyboard(view)
    view.rootView.clearFocus()
    false
}

fun View.setHideKeyboardOnTouch() {
    setOnTouchListener(hideKeyboardTouchListener)
}

/**
 * This method converts dp unit to equivalent pixels, depending on device density.
 *
 * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
 * @return A int value to represent px equivalent to dp depending on device density
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The view's window token picks the window whose keyboard is hidden. A flags value of 0 passes no
 * extra hide options.
 */
fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Does nothing when the fragment has no view or no activity.
 */
fun Fragment.hideKeyboard() {
    this.view?.let { v ->
        this.activity?.let { it.hideKeyboard(v) }
    }
}

fun Fragment.setupRefreshLayout(refreshLayout: ScrollChildSwipeRefreshLayout, view: View?) {
    refreshLayout.setColorSchemeColors(
        ContextCompat.getColor(requireActivity(), R.color.colorPrimary),
        ContextCompat.getColor(requireActivity(), R.color.colorAccent),
        ContextCompat.getColor(requireActivity(), R.color.colorPrimaryDark),
    )
    // A null view leaves the layout's current scroll child unchanged.
    view?.let { refreshLayout.scrollUpChild = it }
}

fun View.observeSnackbar(
    lifecycleOwner: LifecycleOwner,
    snackbarEvent: LiveData<out Event<Int?>>,
    duration: Int,
    anchorId: Int = R.id.bottom_navigation
) =
    snackbarEvent.observe(lifecycleOwner) {
        showSnackbarFromResource(it, this, duration, anchorId)
    }

private fun showSnackbarFromResource(
    it: Event<Int?>,
    view: View,
    duration: Int,
    anchorId: Int
) {
    // A null result from getContentIfNotHandled and a resource ID of 0 both show no snackbar.
    it.getContentIfNotHandled()?.let { res ->
        if (res != 0) {
            val text = view.context.getString(res)
            view.showSnackbar(text, duration, anchorId)
        }
    }
}

/**
 * requestFocus runs first so that this field is the input target. SHOW_IMPLICIT marks the request
 * as not explicitly made by the user.
 */
fun EditText.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Same steps as the EditText version, for TextInputEditText receivers.
 */
fun TextInputEditText.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.showSnackbar(
    snackbarText: String,
    timeLength: Int,
    @IdRes anchorId: Int = R.id.bottom_navigation,
    @StringRes actionRes: Int? = null,
    action: View.OnClickListener? = null
) {
    try {
        val snackbar =
            Snackbar.make(this, snackbarText, timeLength)
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(snackbar: Snackbar?, event: Int) {
                IdleDispatcher.INSTANCE.flushWhenNotIdle()
            }

            override fun onShown(snackbar: Snackbar?) {
                IdleDispatcher.INSTANCE.flushNow()
            }
        })
        try {
            snackbar.setAnchorView(anchorId)
        } catch (e: IllegalArgumentException) {
            // Anchor view is not in the hierarchy; show the snackbar without an anchor
        }
        // The action button is added only when both the label resource and the listener are given.
        if (actionRes != null && action != null) {
            snackbar.setAction(actionRes, action)
        }
        snackbar.show()
    } catch (e: IllegalArgumentException) {
        // Snackbar.make throws IllegalArgumentException when it finds no suitable parent for the
        // view. Here that error is only logged and no snackbar is shown.
        Timber.e(e)
    }
}

package app.ui.dialog

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.data.Event

/** A bottom sheet's messages (its view model's snackbar message events) shown as snackbars on [bottomSheet]. */
fun setupBottomSheetInset(bottomSheet: View, context: LifecycleOwner, snackbarMessage: LiveData<out Event<Int?>>, ptsPerDp: Int) =
    bottomSheet.observeSnackbar(context, snackbarMessage, ptsPerDp)

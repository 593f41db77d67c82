package app.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.mellatec.android.R

object InfoDialogs {

    /**
     * Displays a standardized info dialog using string resources for title and content.
     */
    fun showInfoByResId(context: Context, titleResId: Int?, infoTextResId: Int) {
        // A null title resource leaves the dialog untitled.
        val titleText = titleResId?.let { context.getString(it) }
        val infoText = context.getString(infoTextResId)
        showInfo(context, titleText, infoText)
    }

    /**
     * Displays a standardized info dialog using string content directly.
     */
    fun showInfo(context: Context, title: String? = null, infoText: String) {
        val dialog = MaterialAlertDialogBuilder(context)

        // An empty title is treated like a missing one and is not set.
        if (!title.isNullOrEmpty()) {
            dialog.setTitle(title)
        }

        dialog.setMessage(infoText)

        // The OK button only dismisses, whatever button index it receives.
        dialog.setPositiveButton(R.string.ok) { di, i ->
            dismiss(di, i)
        }

        dialog.create()
        // A finishing activity can no longer show a dialog
        if (context is Activity && context.isFinishing) {
            return
        }

        dialog.show()
    }

    private fun dismiss(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}

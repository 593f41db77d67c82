/*
 * Shows a Material alert dialog announcing that a named feature is still to come. Its title and
 * message come from string resources filled with the feature name, and its OK button only
 * dismisses the dialog.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.mellatec.android.R

object TodoDialog {

    fun showTodo(context: Context, feature: String) {
        val titleText = context.getString(R.string.todo, feature)
        val descriptionText = context.getString(R.string.todo_description, feature)

        MaterialAlertDialogBuilder(context)
            .setTitle(titleText)
            .setMessage(descriptionText)
            .setPositiveButton(R.string.ok, DialogInterface.OnClickListener(this::dismiss))
            .create()
            .show()
    }

    private fun dismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

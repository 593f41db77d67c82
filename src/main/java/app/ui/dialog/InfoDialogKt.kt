package app.ui.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A plain info dialog: title, text and an "OK" button. The button and a tap outside both call
 * onDismissDialog. Written in source form: Kotlin can't call the library's composables with the
 * explicit Composer arguments of the compiled form.
 */
@Composable
fun InfoDialog(
    title: String,
    infoText: String,
    onDismissDialog: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AlertDialog(
        onDismissRequest = onDismissDialog,
        confirmButton = {
            TextButton(onClick = onDismissDialog, content = ComposableSingletons.okButton)
        },
        modifier = modifier,
        title = { Text(title) },
        text = { Text(infoText) },
    )
}

package app.ui.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {
    // Content of the dialog's confirm button: a plain "OK" label.
    val okButton: @Composable RowScope.() -> Unit = { Text("OK") }
}

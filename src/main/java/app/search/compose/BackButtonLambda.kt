package app.search.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import de.mellatec.android.R

// The back arrow of the top bar (ComposableSingletons$SearchResultPageKt lambda-1). Written in
// source form: Kotlin can't call the library's composables with the compiled form's explicit
// Composer arguments.
internal val BackButtonLambda: @Composable () -> Unit = {
    // The content description is a fixed literal rather than a string resource, so it stays
    // the same whatever the device language.
    Icon(Icons.Filled.ArrowBack, "Zurück", tint = colorResource(R.color.white))
}

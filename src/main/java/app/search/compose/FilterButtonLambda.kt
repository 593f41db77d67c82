package app.search.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.mellatec.android.R
import java.util.Locale

// Content of the filter button (ComposableSingletons$SearchResultPageKt lambda-3): the filter icon
// above its label. Written in source form: Kotlin can't call the library's composables with the
// compiled form's explicit Composer arguments.
internal val FilterButtonLambda: @Composable RowScope.() -> Unit = {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(painterResource(R.drawable.ico_filter), null, tint = Color.Unspecified)
        // Uppercasing with Locale.ROOT keeps the label independent of device locale rules; under
        // a Turkish locale, for example, "i" would otherwise become "İ".
        val label = stringResource(R.string.button_filter).uppercase(Locale.ROOT)
        // Only the top padding is set, 4 dp, separating the label from the filter icon.
        Text(
            label,
            Modifier.padding(top = 4.dp),
            color = colorResource(R.color.denim),
            style = MaterialTheme.typography.button,
        )
    }
}

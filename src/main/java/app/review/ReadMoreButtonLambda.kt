package app.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import de.mellatec.android.R

// Content of the "read more" text button on a review card.
val ReadMoreButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.read_more),
        color = colorResource(id = R.color.btn_link_blue_default),
    )
}

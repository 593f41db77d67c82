/*
 * Keeps the review screen's composable lambdas as vals of one object, so each lambda is created
 * once and reused rather than rebuilt on recomposition. The two labels share the same 12sp Roboto
 * link-blue style and differ only in their string resource. Each receiver type limits where a
 * lambda can go: the labels need RowScope content slots, and loadingItem needs a lazy list item
 * slot.
 */
package review

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.mellatec.android.R

internal object UserReviewsComposables {
    /**
     * Tinted white, with a fixed content description that does not come from string resources.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zurück", tint = colorResource(id = R.color.white))
    }

    /**
     * The RowScope receiver fits slots that take row content, such as Material button content.
     */
    val filterLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.button_filter), style = TextStyle(color = colorResource(id = R.color.btn_link_blue_default), fontSize = 12.sp,
            fontFamily = FontFamily(Font(resId = R.font.roboto))))
    }

    val sortLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.button_sort), style = TextStyle(color = colorResource(id = R.color.btn_link_blue_default), fontSize = 12.sp,
            fontFamily = FontFamily(Font(resId = R.font.roboto))))
    }

    // list footer shown while more reviews are loading
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth()) {
            // Centred inside a full-width box. The padding comes after align, so it adds 16dp of
            // space around the indicator itself.
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).padding(16.dp))
        }
    }
}

/*
 * Holds reusable button contents: a white back-arrow icon, and filter and sort labels in blue 12sp
 * Roboto text taken from resources.
 */
package shopreview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import de.mellatec.android.R

object ShopReviewsComposables {
  /**
   * The auto-mirrored arrow flips in right-to-left layouts; the content description is a fixed
   * German string.
   */
  val backButtonContent: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Default.ArrowBack,
      contentDescription = "Zur\u00fcck",
      tint = colorResource(R.color.white)
    )
  }

  /**
   * The RowScope receiver lets this lambda fill the Row-based content slot of a button.
   */
  val filterButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.button_filter),
      style = TextStyle(
        color = colorResource(R.color.btn_link_blue_default),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.roboto))
      )
    )
  }

  /**
   * Matches the filter label's style; only the string resource differs.
   */
  val sortButtonContent: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.button_sort),
      style = TextStyle(
        color = colorResource(R.color.btn_link_blue_default),
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.roboto))
      )
    )
  }
}

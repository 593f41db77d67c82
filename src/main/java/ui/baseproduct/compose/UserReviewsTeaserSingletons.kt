/*
 * Holds two shared composable content lambdas for a RowScope, such as a button's content slot.
 * Each emits one Text in the mediumMediumBlack style.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.account.ui.TypographyStyles
import de.mellatec.android.R

@Suppress("SpellCheckingInspection", "RedundantVisibilityModifier", "RedundantSuspendModifier")
public object UserReviewsTeaserSingletons {
  public val `lambda-1`: @Composable RowScope.() -> Unit =
      @Composable {
        // The show-all label is uppercased with Kotlin's locale-independent uppercase() and takes
        // the link colour.
        Text(text = stringResource(R.string.show_all).uppercase(), color =
            colorResource(R.color.btn_link_blue_default), style =
            TypographyStyles.mediumMediumBlack)
      }

  public val `lambda-2`: @Composable RowScope.() -> Unit =
      @Composable {
        // Only the style is set here, with no colour override, unlike lambda-1.
        Text(text = "", style = TypographyStyles.mediumMediumBlack)
      }
}

/*
 * Holds one composable row content, created once, that shows the write-review label in uppercase
 * as white 14sp Roboto Medium text, for use in a button's content slot.
 */
package app.reviews.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

internal object ReviewButtonSingletons {
  val content: @Composable() (RowScope.() -> Unit) = 
      @Composable
      { 
        // uppercase() uses locale-invariant rules on the resolved string resource.
        Text(
        	text = de.mellatec.android.R.string.write_review.let{ stringResource(it) }.uppercase(),
        	style = TextStyle(
        	color = de.mellatec.android.R.color.white.let{ colorResource(it) },
        	fontSize = 14.sp,
        	fontFamily = de.mellatec.android.R.font.roboto_medium.let{ androidx.compose.ui.text.font.FontFamily(
        	              androidx.compose.ui.text.font.Font(resId = it)
        	              ) }
        	)
        	)
        
      }


}

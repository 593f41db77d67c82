/*
 * Exposes the read-more button content as one shared lambda for review cards.
 */
package app.review

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ReviewCardSingletons {
    val readMoreButton: @Composable RowScope.() -> Unit = ReadMoreButtonLambda
}

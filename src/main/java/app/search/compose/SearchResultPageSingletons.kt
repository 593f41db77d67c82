/*
 * Collects the back arrow, sort button and filter button contents as fields of one object, each
 * referring to an existing composable lambda.
 */
package app.search.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SearchResultPageSingletons {

    val backButtonComposable: @Composable () -> Unit = BackButtonLambda

    /**
     * These lambdas take a RowScope receiver, so callers must invoke them with a RowScope in
     * scope.
     */
    val sortButtonComposable: @Composable RowScope.() -> Unit = SortButtonLambda

    val filterButtonComposable: @Composable RowScope.() -> Unit = FilterButtonLambda

}

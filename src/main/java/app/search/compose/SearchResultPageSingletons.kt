package app.search.compose

import lambdas.ComposableLambdaKt
import layout.RowScope
import runtime.Composer

object SearchResultPageSingletons {

    /**
     * Each key matches the one its lambda passes to traceEventStart, so a key changed here must
     * change there too.
     */
    val backButtonComposable: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        1602480669,
        false,
        BackButtonLambda
    )

    val sortButtonComposable: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        -1948561677,
        false,
        SortButtonLambda
    )

    val filterButtonComposable: Function3<RowScope, Composer, Int, Unit> = ComposableLambdaKt.composableLambdaInstance(
        811756781,
        false,
        FilterButtonLambda
    )

}

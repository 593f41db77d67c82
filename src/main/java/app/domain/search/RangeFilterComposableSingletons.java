/*
 * Creates two composable lambdas once at class load, wrapping StartingLambda and UptoLambda under
 * the same keys their render methods trace with; the INSTANCE getters return those shared objects.
 */
package app.domain.search;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class RangeFilterComposableSingletons {

    public static final RangeFilterComposableSingletons INSTANCE = new RangeFilterComposableSingletons();

    private static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(459901621, false, StartingLambda.INSTANCE);

    private static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1849304724, false, UptoLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}

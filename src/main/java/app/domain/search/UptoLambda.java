/*
 * Composable body that looks up R.string.upto and hands the text to p3_2.b with all other
 * arguments fixed. invoke unboxes the Composer and Number arguments, calls render and returns
 * Unit. Its trace key equals the one RangeFilterComposableSingletons uses for lambda2.
 */
package app.domain.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import de.mellatec.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x0.p3_2;

final class UptoLambda implements Function2 {

    public static final UptoLambda INSTANCE = new UptoLambda();

    public final void render(Composer composer, int i) {
        // With i = 6, for example, 6 & 3 is 2, so a skipping composer does not run the body.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1849304724, i, -1, "de.mellatec.android.ui.search.filter.range.ComposableSingletons$RangeFilterFragmentKt.lambda-2.<anonymous> (RangeFilterFragment.kt:198)");
        }
        p3_2.b(StringResources_androidKt.stringResource(R.string.upto, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        render((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}

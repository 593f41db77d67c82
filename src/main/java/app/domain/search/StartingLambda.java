/*
 * Composable body that resolves R.string.starting and passes the text to p3_2.b with fixed values
 * for every other argument. invoke adapts the generic two-argument form by casting to a Composer
 * and an int flag value, then returns Unit.
 */
package app.domain.search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import de.mellatec.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x0.p3_2;

final class StartingLambda implements Function2 {

    public static final StartingLambda INSTANCE = new StartingLambda();

    public final void render(Composer composer, int i) {
        // Flags such as 2 or 6, whose low two bits equal 2, let a skipping composer jump past the
        // body.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(459901621, i, -1, "de.mellatec.android.ui.search.filter.range.ComposableSingletons$RangeFilterFragmentKt.lambda-1.<anonymous> (RangeFilterFragment.kt:123)");
        }
        p3_2.b(StringResources_androidKt.stringResource(R.string.starting, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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

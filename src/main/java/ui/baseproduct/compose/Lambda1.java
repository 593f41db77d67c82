/*
 * Composable body that emits nothing. It skips its group when the composer is skipping and the low
 * two bits of changed equal 2; otherwise it only brackets itself with trace start and end events
 * while tracing is active. invoke unboxes the composer and changed flags for content.
 */
package ui.baseproduct.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class Lambda1 implements Function2 {
  public static final Lambda1 INSTANCE = new Lambda1();

  public final void content(Composer composer, int changed) {
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1356948091, changed, -1, "com.example.android.ui.baseproduct.compose.ComposableSingletons$DetailPageKt.lambda-1.<anonymous> (DetailPage.kt:232)");
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
  }

  @Override
  public Object invoke(Object o, Object o1) {
    content((Composer) o, ((Number) o1).intValue());
    return Unit.INSTANCE;
  }
}

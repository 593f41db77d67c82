/*
 * Composable body that shows the back-arrow icon from IconSet with a fixed content description,
 * tinted with the colorPrimary color resource. Like its sibling lambda, it skips its group when
 * the composer is skipping and the low two bits of changed equal 2. It brackets its work with
 * trace events only while tracing is active.
 */
package ui.baseproduct.compose;

import arrows.BackArrow;

import kotlin.Unit;

import de.mellatec.android.R;

import kotlin.jvm.functions.Function2;

import icons.IconSet;

import material.IconComposables;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class Lambda2 implements Function2 {
  public static final Lambda2 INSTANCE = new Lambda2();

  public final void content(Composer composer, int changed) {
    if ((changed & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return;
    }
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(406725667, changed, -1, "com.example.android.ui.baseproduct.compose.ComposableSingletons$DetailPageKt.lambda-2.<anonymous> (DetailPage.kt:239)");
    }
    IconComposables.icon(BackArrow.get(IconSet.INSTANCE), "Zur\u00fcck", null, ColorResources_androidKt.colorResource(R.color.colorPrimary, composer, 6), composer, 48, 4);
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

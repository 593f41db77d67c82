package app.search.compose

import de.mellatec.android.R
import iconvectors.BackArrowKt
import icons.DefaultIcons
import material.IconKt
import res.ColorResources
import runtime.Composer
import runtime.ComposerKt

internal object BackButtonLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if (changed and 0x3 == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1602480669, changed, -1, "com.example.shop.ui.search.compose.ComposableSingletons\$SearchResultPageKt.lambda-1.<anonymous> (SearchResultPage.kt:194)")
        }

        // The content description is a fixed literal rather than a string resource, so it stays
        // the same whatever the device language.
        IconKt.Icon(
            BackArrowKt.getBackArrow(DefaultIcons.INSTANCE),
            "Zurück",
            null,
            ColorResources.colorResource(R.color.white, composer, 0x6),
            composer,
            0x30,
            0x4
        )

        // Closes the trace only when one was started above, so start and end stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}

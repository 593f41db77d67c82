/*
 * Creates a LazySaveableStateHolder from the enclosing saveable state registry and a remembered
 * SaveableStateHolder. It then composes content with that holder provided as
 * LocalSaveableStateRegistry and also passed as content's first argument. The holder is obtained
 * from s1.d_2.f with the outer registry as the only input, a saver built by
 * LazySaveableStateHolder.SAVER_FACTORY from the same two objects, and a remembered factory
 * lambda. Change flags, skipping and restart follow the same scheme as LazyLayout, which calls
 * this function.
 */
package app.lazylayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.saveable.SaveableStateHolderKt;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class LazySaveableStateHolderProviderKt {

    public static Unit recomposeCallback(Function3 content, int i, Composer composer, int i2) {
        return recompose(content, i, composer, i2);
    }

    public static final void LazySaveableStateHolderProvider(Function3 content, Composer composer, int i) {
        int i2;
        Composer composerStartRestartGroup = composer.startRestartGroup(-709502251);
        // Only content's bits 1-3 are examined; a state the caller supplied is kept, otherwise
        // changedInstance gives 4 for a new lambda instance and 2 for the same one.
        if ((i & 6) == 0) {
            i2 = (composerStartRestartGroup.changedInstance(content) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // With i = 0 and the same content, i2 is 2 and 2 & 3 is 2, so a skipping composer jumps to
        // the end; a new content gives 4, 4 & 3 is 0, and the body runs.
        if (composerStartRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-709502251, i2, -1, "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider (LazySaveableStateHolder.kt:39)");
            }
            Object[] inputs = new Object[1];
            // Consumed before CompositionLocalProvider replaces the local for the children, so
            // this is the enclosing registry, not the holder created here.
            final SaveableStateRegistry saveableStateRegistry = (SaveableStateRegistry) composerStartRestartGroup.consume(SaveableStateRegistryKt.getLocalSaveableStateRegistry());
            inputs[0] = saveableStateRegistry;
            final SaveableStateHolder saveableStateHolderRememberSaveableStateHolder = SaveableStateHolderKt.rememberSaveableStateHolder(composerStartRestartGroup, 0);
            Saver saverSaver = LazySaveableStateHolder.SAVER_FACTORY.createSaver(saveableStateRegistry, saveableStateHolderRememberSaveableStateHolder);
            // Bitwise | so both changedInstance calls run and store their values each time.
            boolean changedInstance = composerStartRestartGroup.changedInstance(saveableStateRegistry) | composerStartRestartGroup.changedInstance(saveableStateHolderRememberSaveableStateHolder);
            Object next = composerStartRestartGroup.rememberedValue();
            // The factory lambda is rebuilt only when the registry or holder instance changes, or
            // on first composition.
            if (changedInstance || next == Composer.Companion.getEmpty()) {
                next = (Function0) () -> createSaveableStateHolder(saveableStateRegistry, saveableStateHolderRememberSaveableStateHolder);
                composerStartRestartGroup.updateRememberedValue(next);
            }
            final LazySaveableStateHolder lazySaveableStateHolder = (LazySaveableStateHolder) s1.d_2.f(inputs, saverSaver, (Function0) next, composerStartRestartGroup, 0);
            // Children read the LazySaveableStateHolder as LocalSaveableStateRegistry, so saveable
            // state composed inside content goes to it instead of the outer registry.
            CompositionLocalKt.CompositionLocalProvider(SaveableStateRegistryKt.getLocalSaveableStateRegistry().provides(lazySaveableStateHolder), ComposableLambdaKt.rememberComposableLambda(-412824043, true, new Function2() {
                public final void invoke(Composer composer3, int i3) {
                    if (composer3.shouldExecute((i3 & 3) != 2, i3 & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-412824043, i3, -1, "androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider.<anonymous> (LazySaveableStateHolder.kt:49)");
                        }
                        // Flags of 0 leave every change check to content itself.
                        content.invoke(lazySaveableStateHolder, composer3, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        return;
                    }
                    composer3.skipToGroupEnd();
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((composer3, changed) -> recomposeCallback(content, i, (Composer) composer3, (Integer) changed));
        }
    }

    /**
     * Starts the holder with an empty map next to the outer registry and the remembered
     * SaveableStateHolder.
     */
    private static final LazySaveableStateHolder createSaveableStateHolder(SaveableStateRegistry saveableStateRegistry, SaveableStateHolder saveableStateHolder) {
        return new LazySaveableStateHolder(saveableStateRegistry, MapsKt.emptyMap(), saveableStateHolder);
    }

    private static final Unit recompose(Function3 content, int i, Composer composer, int i2) {
        // Restart path: bit 0 of the caller flags is set before updateChangedFlags, and content is
        // passed again as captured.
        LazySaveableStateHolderProvider(content, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}

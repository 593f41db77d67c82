/*
 * Composes a lazy layout. LazyLayout folds the caller's change flags and default mask into one
 * flag int and, unless that int lets the composer skip, does several things. It provides a
 * saveable state holder and remembers an item-provider state and a SubcomposeLayoutState inside
 * it. It runs a prefetch DisposableEffect when a slot is given, and it measures through a
 * SubcomposeLayout whose lambda wraps each measure scope for the supplied LazyLayoutMeasurer. The
 * item provider is read through a State refreshed on each recomposition, so remembered objects see
 * the newest provider without being rebuilt. A restart lambda re-enters LazyLayout with the same
 * arguments.
 */
package app.lazylayout;

import androidx.compose.foundation.lazy.layout.h_2;
import androidx.compose.foundation.lazy.layout.i_2;
import androidx.compose.foundation.lazy.layout.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.layout.SubcomposeMeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class LazyLayoutKt {

    public static Unit recomposeCallback(Function0 itemProvider, Modifier modifier, h_2 lazyLayoutSlot,
            LazyLayoutMeasurer measurePolicy, int i, int i2, Composer composer, int i3) {
        return recompose(itemProvider, modifier, lazyLayoutSlot, measurePolicy, i, i2, composer, i3);
    }

    /**
     * Flags in i use three bits per parameter above bit 0: bits 1-3 itemProvider, 4-6 modifier,
     * 7-9 lazyLayoutSlot, 10-12 measurePolicy; i2 marks defaulted parameters with 1, 2, 4 and 8 in
     * the same order.
     */
    public static final void LazyLayout(Function0 itemProvider, Modifier modifier, h_2 lazyLayoutSlot,
            LazyLayoutMeasurer measurePolicy, Composer composer, int i, int i2) {
        Composer composerStartRestartGroup = composer.startRestartGroup(1055276397);
        int i3;
        // A defaulted parameter gets both state bits, 6 here, without any comparison; otherwise a
        // nonzero state the caller supplied under the mask is kept, and only a zero state triggers
        // a check giving 4 for changed or 2 for unchanged.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composerStartRestartGroup.changedInstance(itemProvider) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int modifierDefault = i2 & 2;
        if (modifierDefault != 0) {
            i3 |= 0x30;
        } else if ((i & 0x30) == 0) {
            i3 |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        int slotDefault = i2 & 4;
        if (slotDefault != 0) {
            i3 |= 0x180;
        } else if ((i & 0x180) == 0) {
            i3 |= composerStartRestartGroup.changed(lazyLayoutSlot) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 0xc00;
        } else if ((i & 0xc00) == 0) {
            // Bit 0x1000 selects changedInstance over changed for the policy; the results map to
            // 2048 and 1024 like the other slots' 4 and 2.
            i3 |= ((i & 0x1000) == 0 ? composerStartRestartGroup.changed(measurePolicy) : composerStartRestartGroup.changedInstance(measurePolicy)) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 plus the unchanged bit of each parameter, and 1170 means all four
        // unchanged with bit 0 clear. For example, i = 0 with nothing changed gives i3 =
        // 2|16|128|1024 = 1170, so the body may be skipped. A new itemProvider gives 1172, masked
        // to 1168, so the body runs.
        if (composerStartRestartGroup.shouldExecute((i3 & 0x493) != 1170, i3 & 1)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            if (slotDefault != 0) {
                // A defaulted slot becomes null, which sends rendering down the branch without the
                // prefetch effect.
                lazyLayoutSlot = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1055276397, i3, -1, "androidx.compose.foundation.lazy.layout.LazyLayout (LazyLayout.kt:111)");
            }
            // i3 & 0xe passes only bits 1-3, the itemProvider's flags.
            State stateRememberUpdatedState = SnapshotStateKt.rememberUpdatedState(itemProvider, composerStartRestartGroup, i3 & 0xe);
            // Final copies for capture by the inner class and lambdas, since modifier and
            // lazyLayoutSlot are reassigned above.
            final h_2 lazyLayoutSlot2 = lazyLayoutSlot;
            final Modifier modifier2 = modifier;
            LazySaveableStateHolderProviderKt.LazySaveableStateHolderProvider(ComposableLambdaKt.rememberComposableLambda(-933153643, true, new Function3() {
                public static DisposableEffectResult attachPrefetchHandleCallback(h_2 slot, LazyLayoutItemProviderState itemProviderState,
                        SubcomposeLayoutState layoutState, PrefetchScheduler scheduler, DisposableEffectScope scope) {
                    return attachPrefetchHandle(slot, itemProviderState, layoutState, scheduler, scope);
                }

                public static MeasureResult measureCallback(LazyLayoutItemProviderState itemProviderState, LazyLayoutMeasurer policy,
                        SubcomposeMeasureScope scope, Constraints constraints) {
                    return measure(itemProviderState, policy, scope, constraints);
                }

                // Calls the provider function held in the State at this moment, so each call uses
                // the latest one.
                private static final LazyLayoutItemProvider currentItemProvider(State state) {
                    return (LazyLayoutItemProvider) ((Function0) state.getValue()).invoke();
                }

                // Hands the prefetch handle to the slot; it is released again when the effect is disposed.
                private static final DisposableEffectResult attachPrefetchHandle(h_2 slot, LazyLayoutItemProviderState itemProviderState,
                        SubcomposeLayoutState layoutState, PrefetchScheduler scheduler, DisposableEffectScope scope) {
                    slot.k(new s_2(itemProviderState, layoutState, scheduler));
                    return new LazyLayoutDisposable(slot);
                }

                private static final MeasureResult measure(LazyLayoutItemProviderState itemProviderState, LazyLayoutMeasurer policy,
                        SubcomposeMeasureScope scope, Constraints constraints) {
                    // A new wrapper per measure pass means its per-index subcompose cache never
                    // outlives that pass.
                    return policy.measure(new LazyLayoutMeasureScopeWrapper(itemProviderState, scope), constraints.r());
                }

                public final void render(SaveableStateHolder saveableStateHolder, Composer composer3, int i6) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-933153643, i6, -1,
                                "androidx.compose.foundation.lazy.layout.LazyLayout.<anonymous> (LazyLayout.kt:115)");
                    }
                    State state = stateRememberUpdatedState;
                    Object o = composer3.rememberedValue();
                    Composer.Companion companion = Composer.Companion;
                    // Remembered on first composition only; the lambda reads the State rather than
                    // a captured provider, so one instance keeps working across provider changes.
                    if (o == companion.getEmpty()) {
                        o = new LazyLayoutItemProviderState(saveableStateHolder, () -> currentItemProvider(state));
                        composer3.updateRememberedValue(o);
                    }
                    LazyLayoutItemProviderState itemProviderState = (LazyLayoutItemProviderState) o;
                    Object o1 = composer3.rememberedValue();
                    if (o1 == companion.getEmpty()) {
                        o1 = new SubcomposeLayoutState(new LazyLayoutItemReusePolicy(itemProviderState));
                        composer3.updateRememberedValue(o1);
                    }
                    SubcomposeLayoutState layoutState = (SubcomposeLayoutState) o1;
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between a slot and none replaces the group rather than mixing remembered
                    // values.
                    if (lazyLayoutSlot2 != null) {
                        composer3.startReplaceGroup(1743490539);
                        // When f on the slot returns null, a default scheduler is remembered
                        // instead; each path opens its own replace group.
                        PrefetchScheduler scheduler = lazyLayoutSlot2.f();
                        if (scheduler == null) {
                            composer3.startReplaceGroup(887527095);
                            scheduler = PrefetchSchedulerKt.rememberDefaultPrefetchScheduler(composer3, 0);
                        } else {
                            composer3.startReplaceGroup(887526010);
                        }
                        composer3.endReplaceGroup();
                        // A change in any of these four keys disposes the running effect and
                        // starts a new one with the current values.
                        Object[] keys = new Object[4];
                        h_2 keySlot = (h_2) (keys[0] = lazyLayoutSlot2);
                        keys[1] = itemProviderState;
                        keys[2] = layoutState;
                        keys[3] = scheduler;
                        // Bitwise | instead of || keeps every changed call running, so each
                        // records its current value in the composition.
                        boolean z = composer3.changed(keySlot) | composer3.changedInstance(itemProviderState) | composer3.changedInstance(layoutState) | composer3.changedInstance(scheduler);
                        h_2 effectSlot = lazyLayoutSlot2;
                        Object o2 = composer3.rememberedValue();
                        if (z || o2 == companion.getEmpty()) {
                            PrefetchScheduler effectScheduler = scheduler;
                            // On start the effect passes a new s_2 built from the provider state,
                            // layout state and scheduler to the slot's k, and returns a
                            // LazyLayoutDisposable for the same slot.
                            o2 = (Function1) scope -> attachPrefetchHandleCallback(effectSlot, itemProviderState, layoutState, effectScheduler, (DisposableEffectScope) scope);
                            composer3.updateRememberedValue(o2);
                        }
                        EffectsKt.DisposableEffect(keys, (Function1) o2, composer3, 0);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(1744076749);
                        composer3.endReplaceGroup();
                    }
                    Modifier layoutModifier = i_2.a(modifier2, lazyLayoutSlot2);
                    // The measure lambda is rebuilt when the item-provider state or policy
                    // changes, so the next measure uses the new policy; otherwise the remembered
                    // lambda is reused.
                    boolean z = composer3.changed(itemProviderState) | composer3.changed(measurePolicy);
                    LazyLayoutMeasurer policy = measurePolicy;
                    Object o2 = composer3.rememberedValue();
                    if (z || o2 == companion.getEmpty()) {
                        o2 = (Function2) (scope, constraints) -> measureCallback(itemProviderState, policy, (SubcomposeMeasureScope) scope, (Constraints) constraints);
                        composer3.updateRememberedValue(o2);
                    }
                    SubcomposeLayoutKt.SubcomposeLayout(layoutState, layoutModifier, (Function2) o2, composer3, SubcomposeLayoutState.$stable, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    render((SaveableStateHolder) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }, composerStartRestartGroup, 54), composerStartRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // Captured for the restart lambda after any default substitution; i and i2 are captured
        // unchanged, so defaults are applied again on restart.
        Modifier modifier3 = modifier;
        h_2 lazyLayoutSlot3 = lazyLayoutSlot;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope((composer3, changed) -> recomposeCallback(itemProvider, modifier3, lazyLayoutSlot3, measurePolicy, i, i2, (Composer) composer3, (Integer) changed));
        }
    }

    private static final Unit recompose(Function0 itemProvider, Modifier modifier, h_2 lazyLayoutSlot,
            LazyLayoutMeasurer measurePolicy, int i, int i2, Composer composer, int i3) {
        // Bit 0 of the caller flags is set before updateChangedFlags, and i2 is passed as is, so
        // the same parameters stay defaulted.
        LazyLayout(itemProvider, modifier, lazyLayoutSlot, measurePolicy, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}

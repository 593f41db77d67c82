/*
 * Base layout node for modifiers that replace a child's constraints with ones computed by a
 * subclass. f asks D2 for the new constraints and measures the child with them, first fitting them
 * into the incoming constraints when E2 returns true. It then lays the result out at the
 * placeable's reported size and places it at IntOffset zero through the lambda it builds. The
 * intrinsic queries pass straight through to the child unless a subclass overrides them.
 */
package androidx.compose.foundation.layout;

import kotlin.Unit;

import measure.IntrinsicMeasurable;
import measure.IntrinsicMeasureScope;
import measure.MeasureResult;
import measure.Measurable;

import node.LayoutModifierNode;

import unit.ConstraintMath;
import unit.IntOffset;

abstract class e0_2 extends androidx.compose.ui.e_2.c_2 implements LayoutModifierNode {
    public e0_2() {
    }

    public static Unit lambda$made$0(androidx.compose.ui.layout.s_2 placeable, androidx.compose.ui.layout.s_2.a_2 placementScope) {
        return F2(placeable, placementScope);
    }

    /**
     * Runs during placement, after measurement, and always passes a zero offset.
     */
    private static final Unit F2(androidx.compose.ui.layout.s_2 placeable, androidx.compose.ui.layout.s_2.a_2 placementScope) {
        androidx.compose.ui.layout.s_2.a_2.R(placementScope, placeable, IntOffset.Companion.zero(), 0.0F, 2, null);
        return Unit.INSTANCE;
    }

    @Override
    public int I(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final MeasureResult f(androidx.compose.ui.layout.l_2 scope, Measurable measurable, long constraints) {
        long size = this.D2(scope, measurable, constraints);
        // When E2 is false, the subclass constraints are used exactly as returned, and the
        // incoming ones are ignored entirely.
        final androidx.compose.ui.layout.s_2 placeable = measurable.measure(this.E2() ? ConstraintMath.constrain(constraints, size) : size);

        return androidx.compose.ui.layout.l_2.s1(scope, placeable.G0(), placeable.y0(), null,
                layoutScope -> lambda$made$0(placeable, (androidx.compose.ui.layout.s_2.a_2) layoutScope), 4, null);
    }

    @Override
    public int n(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public int u(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public int w(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return measurable.minIntrinsicWidth(height);
    }

    public abstract long D2(androidx.compose.ui.layout.l_2 scope, Measurable measurable, long constraints);

    public abstract boolean E2();
}

package androidx.compose.foundation.layout;

import kotlin.Unit;

import functions.Function1;

import measure.MeasureResult;
import measure.Measurable;

import node.LayoutInvalidation;
import node.LayoutModifierNode;

import unit.IntOffset;

final class k0_2 extends androidx.compose.ui.e_2.c_2 implements LayoutModifierNode {
    private boolean J;
    private Function1 H;
    private boolean I;

    public k0_2(Function1 block, boolean reversed) {
        this.H = block;
        this.I = reversed;
    }

    public static Unit lambda$made$0(k0_2 offsetNode, androidx.compose.ui.layout.s_2 placeable,
            androidx.compose.ui.layout.s_2.a_2 placementScope) {
        return D2(offsetNode, placeable, placementScope);
    }

    private static final Unit D2(k0_2 offsetNode, androidx.compose.ui.layout.s_2 placeable, androidx.compose.ui.layout.s_2.a_2 placementScope) {
        // H is invoked with the placement scope itself, so the block is read at placement time;
        // its IntOffset result is unpacked into x and y.
        long offset = ((IntOffset) offsetNode.H.invoke(placementScope)).packedValue();

        if (offsetNode.I) {
            androidx.compose.ui.layout.s_2.a_2.W(placementScope, placeable, IntOffset.x(offset), IntOffset.y(offset), 0.0F, null, 12, null);
        } else {
            androidx.compose.ui.layout.s_2.a_2.h0(placementScope, placeable, IntOffset.x(offset), IntOffset.y(offset), 0.0F, null, 12, null);
        }

        return Unit.INSTANCE;
    }

    public final void E2(Function1 block, boolean reversed) {
        // Compares the block by reference, so a new but equivalent lambda still triggers a
        // placement pass.
        if (this.H != block || this.I != reversed) {
            LayoutInvalidation.invalidatePlacement(this);
        }

        this.H = block;
        this.I = reversed;
    }

    @Override
    public MeasureResult f(androidx.compose.ui.layout.l_2 scope, Measurable measurable, long constraints) {
        final androidx.compose.ui.layout.s_2 placeable = measurable.measure(constraints);

        return androidx.compose.ui.layout.l_2.s1(scope, placeable.G0(), placeable.y0(), null,
                layoutScope -> lambda$made$0(this, placeable, (androidx.compose.ui.layout.s_2.a_2) layoutScope), 4, null);
    }

    @Override
    public boolean g2() {
        return this.J;
    }
}

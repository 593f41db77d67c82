/*
 * Layout node that fixes a child's height to the child's own min or max intrinsic height, chosen
 * by H. D2 queries that intrinsic at the incoming maximum width and returns fixed-height
 * constraints. e0_2 applies them, narrowing them to the incoming constraints when E2's matchParent
 * flag is set. n and u both answer with the same chosen intrinsic, so min and max intrinsic height
 * queries agree.
 */
package androidx.compose.foundation.layout;

import layouts.IntrinsicSize;

import measure.IntrinsicMeasurable;
import measure.IntrinsicMeasureScope;
import measure.Measurable;

import unit.Constraints;

final class f0_2 extends e0_2 {
    private IntrinsicSize H;
    private boolean I;

    public f0_2(IntrinsicSize intrinsicSize, boolean matchParent) {
        this.H = intrinsicSize;
        this.I = matchParent;
    }

    @Override
    public long D2(androidx.compose.ui.layout.l_2 scope, Measurable measurable, long constraints) {
        int height = (this.H == IntrinsicSize.Min) ? measurable.minIntrinsicHeight(Constraints.maxWidth(constraints)) : measurable.maxIntrinsicHeight(Constraints.maxWidth(constraints));

        // A negative intrinsic, say -3, becomes 0 so the fixed height is never negative.
        if (height < 0) {
            height = 0;
        }

        return Constraints.Companion.fixedHeight(height);
    }

    @Override
    public boolean E2() {
        return this.I;
    }

    public void G2(boolean matchParent) {
        this.I = matchParent;
    }

    public final void H2(IntrinsicSize intrinsicSize) {
        this.H = intrinsicSize;
    }

    @Override
    public int n(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        return this.H == IntrinsicSize.Min ? measurable.minIntrinsicHeight(width) : measurable.maxIntrinsicHeight(width);
    }

    @Override
    public int u(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        IntrinsicSize size = this.H;

        if (size == IntrinsicSize.Min) {
            return measurable.minIntrinsicHeight(width);
        } else {
            return measurable.maxIntrinsicHeight(width);
        }
    }
}

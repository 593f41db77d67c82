package androidx.compose.foundation.layout;

import layouts.IntrinsicSize;

import measure.IntrinsicMeasurable;
import measure.IntrinsicMeasureScope;
import measure.Measurable;

import unit.Constraints;

final class b0_2 extends e0_2 {
    private IntrinsicSize H;
    private boolean I;

    public b0_2(IntrinsicSize intrinsicSize, boolean matchParent) {
        this.H = intrinsicSize;
        this.I = matchParent;
    }

    @Override
    public long D2(androidx.compose.ui.layout.l_2 scope, Measurable measurable, long constraints) {
        int width = (H == IntrinsicSize.Min) ? measurable.minIntrinsicWidth(Constraints.maxHeight(constraints)) : measurable.maxIntrinsicWidth(Constraints.maxHeight(constraints));

        // A negative intrinsic, say -3, is raised to 0 so the fixed width is never negative.
        if (width < 0) {
            width = 0;
        }

        return Constraints.Companion.fixedWidth(width);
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
    public int I(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return this.H == IntrinsicSize.Min ? measurable.minIntrinsicWidth(height) : measurable.maxIntrinsicWidth(height);
    }

    @Override
    public int w(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        IntrinsicSize size = this.H;

        if (size == IntrinsicSize.Min) {
            return measurable.minIntrinsicWidth(height);
        } else {
            return measurable.maxIntrinsicWidth(height);
        }
    }
}

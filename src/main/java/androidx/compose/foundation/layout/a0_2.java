/*
 * Parent-data node that writes its horizontal alignment, converted through o_2.a.b, as the
 * cross-axis alignment of the RowColumnParentData passed to the parent layout. Incoming
 * RowColumnParentData is modified in place and returned, while any other value, including null, is
 * replaced by a new instance; D2 swaps the alignment for later calls.
 */
package androidx.compose.foundation.layout;

import align.Alignment;

import layouts.RowColumnParentData;

import node.ParentDataModifierNode;

import unit.Density;

public final class a0_2 extends androidx.compose.ui.e_2.c_2 implements ParentDataModifierNode {
    private Alignment.Horizontal H;

    public a0_2(Alignment.Horizontal alignment) {
        this.H = alignment;
    }

    @Override
    public RowColumnParentData y(Density density, Object parentData) {
        RowColumnParentData candidate = (parentData instanceof RowColumnParentData) ? (RowColumnParentData) parentData : null;
        RowColumnParentData result = candidate;

        if (result == null) {
            result = new RowColumnParentData(0.0F, false, null, null, 15, null);
        }

        result.setCrossAxisAlignment(o_2.a.b(this.H));

        return result;
    }

    public final void D2(Alignment.Horizontal alignment) {
        this.H = alignment;
    }
}

/*
 * Parent-data node that hands itself to the parent layout as the parent data, exposing an
 * alignment through C2 and a matchParent flag through D2. y discards whatever parent data arrived
 * from earlier modifiers; F2 and G2 update the fields in place.
 */
package androidx.compose.foundation.layout;

import align.Alignment;

import node.ParentDataModifierNode;

import unit.Density;

final class e_2 extends androidx.compose.ui.e_2.c_2 implements ParentDataModifierNode {
    private Alignment H;
    private boolean I;

    public e_2(Alignment alignment, boolean matchParent) {
        this.H = alignment;
        this.I = matchParent;
    }

    public final Alignment C2() {
        return this.H;
    }

    public final boolean D2() {
        return this.I;
    }

    @Override
    public e_2 y(Density density, Object parentData) {
        return this;
    }

    public final void F2(Alignment alignment) {
        this.H = alignment;
    }

    public final void G2(boolean matchParent) {
        this.I = matchParent;
    }
}

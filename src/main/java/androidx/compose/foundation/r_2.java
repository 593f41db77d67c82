/*
 * DrawModifier adapter whose draw step, v, hands the content draw scope straight to the wrapped
 * ContentDrawer.
 */
package androidx.compose.foundation;

import draw.DrawModifier;

import drawscope.ContentDrawScope;

import effects.ContentDrawer;

final class r_2 implements DrawModifier {
    private final ContentDrawer b;

    public r_2(ContentDrawer drawer) {
        this.b = drawer;
    }

    @Override
    public void v(ContentDrawScope scope) {
        this.b.draw(scope);
    }
}

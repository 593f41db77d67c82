/*
 * Builds a scrolling-container modifier by clipping along the orientation and then appending a
 * ScrollingContainerElement that carries every setting. b nulls bringIntoViewSpec when bit 256 is
 * set and passes all other arguments unchanged.
 */
package androidx.compose.foundation;

import androidx.compose.ui.e_2;

import effects.OverscrollEffect;
import effects.ScrollableClipping;

import gestures.BringIntoViewSpec;
import gestures.FlingBehavior;
import gestures.Orientation;
import gestures.ScrollableState;

import interaction.InteractionSource;

public abstract class t_2 {
    public static final e_2 a(e_2 modifier, ScrollableState state, Orientation orientation, boolean enabled, boolean reverseDirection, FlingBehavior flingBehavior, InteractionSource interactionSource, boolean isScrollable, OverscrollEffect overscrollEffect, BringIntoViewSpec bringIntoViewSpec) {
        // The element takes bringIntoViewSpec before isScrollable and overscrollEffect, unlike
        // this method's parameter order, so any reordering here must keep that mapping.
        return ScrollableClipping.clip(modifier, orientation).g(new ScrollingContainerElement(state, orientation, enabled, reverseDirection, flingBehavior, interactionSource, bringIntoViewSpec, isScrollable, overscrollEffect));
    }

    // Replaces each argument whose bit is set in mask with its default.
    public static e_2 b(e_2 modifier, ScrollableState state, Orientation orientation, boolean enabled, boolean reverseDirection, FlingBehavior flingBehavior, InteractionSource interactionSource, boolean isScrollable, OverscrollEffect overscrollEffect, BringIntoViewSpec bringIntoViewSpec, int mask, Object unused) {
        // 256 is the ninth parameter bit after modifier, matching bringIntoViewSpec.
        if ((mask & 256) != 0) {
            bringIntoViewSpec = null;
        }

        return a(modifier, state, orientation, enabled, reverseDirection, flingBehavior, interactionSource, isScrollable, overscrollEffect, bringIntoViewSpec);
    }
}

/*
 * Appends a HoverableElement for the interaction source when enabled, otherwise e_2.a_5; b
 * defaults enabled to true.
 */
package androidx.compose.foundation;

import androidx.compose.ui.e_2;

import interaction.InteractionSource;

public abstract class o_2 {
    public static final e_2 a(e_2 modifier, InteractionSource interactionSource, boolean enabled) {
        e_2 element;

        if (enabled) {
            element = new HoverableElement(interactionSource);
        } else {
            element = e_2.a_5;
        }

        return modifier.g(element);
    }

    // Replaces each argument whose bit is set in mask with its default.
    public static e_2 b(e_2 modifier, InteractionSource interactionSource, boolean enabled, int mask, Object unused) {
        // Only bit 2 is checked, so interactionSource has no default and is passed through
        // unchanged.
        if ((mask & 2) != 0) {
            enabled = true;
        }

        return a(modifier, interactionSource, enabled);
    }
}

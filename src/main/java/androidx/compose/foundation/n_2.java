/*
 * Appends a FocusableElement for the given interaction source when enabled, otherwise appends
 * e_2.a_5 instead.
 */
package androidx.compose.foundation;

import androidx.compose.ui.e_2;

import interaction.InteractionSource;

public abstract class n_2 {
    public static final e_2 a(e_2 modifier, boolean enabled, InteractionSource interactionSource) {
        e_2 element;

        if (enabled) {
            element = new FocusableElement(interactionSource);
        } else {
            element = e_2.a_5;
        }

        return modifier.g(element);
    }
}

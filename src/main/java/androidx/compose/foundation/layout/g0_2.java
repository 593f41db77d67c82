/*
 * Offset modifier helpers: c appends an OffsetPxElement whose offset comes from a function, e
 * appends an OffsetElement built from fixed x and y values, and f supplies zero defaults before
 * calling e. Each element also receives an inspector built from the same arguments.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.s2_2;

import kotlin.Unit;

import functions.Function1;

import layouts.OffsetInspector;
import layouts.OffsetPxInspector;

import unit.Dp;

public abstract class g0_2 {
    public static Unit a(Function1 offset, s2_2 info) {
        return d(offset, info);
    }

    public static Unit b(float x, float y, s2_2 info) {
        return g(x, y, info);
    }

    public static final androidx.compose.ui.e_2 c(androidx.compose.ui.e_2 modifier, Function1 offset) {
        return modifier.g(new OffsetPxElement(offset, true, new OffsetPxInspector(offset)));
    }

    private static final Unit d(Function1 offset, s2_2 info) {
        throw null;
    }

    public static final androidx.compose.ui.e_2 e(androidx.compose.ui.e_2 modifier, float x, float y) {
        return modifier.g(new OffsetElement(x, y, true, new OffsetInspector(x, y), null));
    }

    // Replaces each argument whose bit is set in mask with its default.
    public static androidx.compose.ui.e_2 f(androidx.compose.ui.e_2 modifier, float x, float y, int mask, Object unused) {
        // Bit 1 defaults x and bit 2 defaults y, both to zero Dp, so f(m, 5, 7, 1, null) offsets
        // by 0 and 7.
        if ((mask & 1) != 0) {
            x = Dp.of((int)0);
        }

        if ((mask & 2) != 0) {
            y = Dp.of((int)0);
        }

        return e(modifier, x, y);
    }

    private static final Unit g(float x, float y, s2_2 info) {
        throw null;
    }
}

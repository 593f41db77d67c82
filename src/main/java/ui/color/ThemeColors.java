/*
 * Color helpers that turn theme attributes into packed ARGB ints or ColorStateLists, and mix
 * colors through ColorMath. Attributes resolve through ThemeAttributes, then resolveColorValue
 * prefers a referenced color resource over raw data. The OrDefault and nullable variants tolerate
 * unresolved attributes, while the View and resource-name variants use resolveOrThrow lookups. The
 * blend helpers scale the background's alpha and then combine the two colors with
 * ColorMath.compositeColors.
 */
package ui.color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import graphics.ColorMath;
import resources.ContextColors;
import theme.ThemeAttributes;

public abstract class ThemeColors {

    public static int withAlpha(int color, int alpha) {
        // Scales the existing alpha rather than replacing it. Color alpha 200 with alpha 128 gives
        // 200*128/255 = 100 after integer division.
        return ColorMath.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    public static int getThemeColorOrDefault(Context context, int id, int defaultColor) {
        Integer color = resolveThemeColor(context, id);

        return color != null ? color : defaultColor;
    }

    public static int getColorFromResourceName(Context context, int id, String defType) {
        TypedValue typedValue = ThemeAttributes.resolveOrThrow(context, id, defType);

        return resolveColorValue(context, typedValue);
    }

    public static int getViewThemeColor(View view, int id) {
        Context context = view.getContext();
        TypedValue typedValue = ThemeAttributes.resolveOrThrowForView(view, id);

        return resolveColorValue(context, typedValue);
    }

    public static int getViewThemeColorOrDefault(View view, int id, int defaultColor) {
        return getThemeColorOrDefault(view.getContext(), id, defaultColor);
    }

    private static int resolveColorValue(Context context, TypedValue typedValue) {
        // A nonzero resourceId means the attribute references a color resource, so it is loaded
        // through the context; otherwise data holds the literal color.
        if (typedValue.resourceId != 0) {
            return ContextColors.getColor(context, typedValue.resourceId);
        }

        return typedValue.data;
    }

    public static Integer resolveThemeColor(Context context, int id) {
        TypedValue typedValue = ThemeAttributes.resolve(context, id);

        // Null when ThemeAttributes.resolve finds nothing, so callers such as
        // getThemeColorOrDefault can supply a fallback.
        return typedValue != null ? resolveColorValue(context, typedValue) : null;
    }

    public static ColorStateList resolveThemeColorStateList(Context context, int id) {
        TypedValue typedValue = ThemeAttributes.resolve(context, id);

        if (typedValue == null) {
            return null;
        }

        if (typedValue.resourceId != 0) {
            return ContextColors.getColorStateList(context, typedValue.resourceId);
        }

        // A literal 0 can't be told apart from an unset value here, so it yields null.
        if (typedValue.data != 0) {
            return ColorStateList.valueOf(typedValue.data);
        }

        return null;
    }

    public static boolean isColorLight(int color) {
        // Color 0 never counts as light; any other color counts as light when its luminance is
        // above 0.5.
        return color != 0 && ColorMath.calculateLuminance(color) > 0.5d;
    }

    public static int blendColors(int foreground, int background) {
        return ColorMath.compositeColors(background, foreground);
    }

    public static int blendColorsWithAlpha(int foreground, int background, float alpha) {
        // Rounds the scaled background alpha: 255 with 0.3 gives 76.5, which rounds to 77.
        int alphaed = ColorMath.setAlphaComponent(background, Math.round(Color.alpha(background) * alpha));

        return blendColors(foreground, alphaed);
    }

    public static int blendViewColors(View view, int foregroundId, int backgroundId, float alpha) {
        // Both attributes are resolved with the view's context and must resolve, because the
        // lookup is the throwing variant.
        int foreground = getViewThemeColor(view, foregroundId);
        int background = getViewThemeColor(view, backgroundId);

        return blendColorsWithAlpha(foreground, background, alpha);
    }
}

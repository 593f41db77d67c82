/*
 * Provides int clamping after checking that the bounds are ordered.
 */
package app.math;

import base.Checks;

public abstract class NumberUtils extends NumberUtilsBase {

    public static int clamp(int value, int min, int max) {
        Checks.checkArgument(min <= max, "min (%s) must be less than or equal to max (%s)", min, max);
        // Example: clamp(12, 0, 10) gives min(max(12, 0), 10) = 10, and clamp(-3, 0, 10) gives 0.
        return Math.min(Math.max(value, min), max);
    }
}

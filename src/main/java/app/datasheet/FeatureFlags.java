/*
 * Exposes a flag check that returns true unconditionally.
 */
package app.datasheet;

public abstract class FeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}

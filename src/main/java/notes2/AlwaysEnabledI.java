/*
 * Reports a feature flag whose isEnabled check returns true on every call.
 */
package notes2;

public abstract class AlwaysEnabledI {
    public static boolean isEnabled() {
        return true;
    }
}

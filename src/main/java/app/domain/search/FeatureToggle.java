/*
 * Toggle check that always reports enabled: isEnabled returns true.
 */
package app.domain.search;

public abstract class FeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * A feature switch fixed on: isEnabled always returns true.
 */
package app.domain.product;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

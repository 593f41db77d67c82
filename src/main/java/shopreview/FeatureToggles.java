/*
 * Offers one switch whose isEnabled check returns true on every call.
 */
package shopreview;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * isEnabled returns true every time; it reads no state or input.
 */
package gallery;

public abstract class GalleryFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

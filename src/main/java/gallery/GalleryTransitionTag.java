/*
 * Holds a mutable static tag string, equal to the log tag's value.
 */
package gallery;

public abstract class GalleryTransitionTag {
    public static String TAG = "jf.p";
}

/*
 * Holds a mutable static tag string, equal to the transition tag's value.
 */
package gallery;

public abstract class GalleryLogTag {
    public static String TAG = "jf.p";
}

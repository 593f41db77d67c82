/*
 * A public static tag string that any caller can reassign, starting at a fixed value.
 */
package productcompare;

public abstract class ProductCompareTagHolder {
    public static String tag = "tf.q0";
}

/*
 * Holds a public, mutable static tag string with a fixed initial value.
 */
package productcompare;

public abstract class ProductCompareTagAltHolder {
    public static String tag = "tf.q0";
}

/*
 * Holds a mutable static tag string, equal to the log tag's value.
 */
package app.domain.shop;

public abstract class TopBaseProductsTransitionTag {
    public static String TAG = "jg.m";
}

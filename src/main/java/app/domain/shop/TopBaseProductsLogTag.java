/*
 * Holds a mutable static tag string, equal to the transition tag's value.
 */
package app.domain.shop;

public abstract class TopBaseProductsLogTag {
    public static String TAG = "jg.m";
}

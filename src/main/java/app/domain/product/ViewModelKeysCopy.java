/*
 * Holds one public, mutable static key string with the same initial constant.
 */
package app.domain.product;

public abstract class ViewModelKeysCopy {
    public static String viewModelKeyCopy = "gf.a";

}

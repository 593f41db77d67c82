/*
 * Holds one public, mutable static key string, initialised to a constant.
 */
package app.domain.product;

public abstract class ViewModelKeys {
    public static String viewModelKey = "gf.a";

}

/*
 * Holds one public, mutable static key string with the same initial constant.
 */
package app.ui.recycler;

public abstract class SortimentFragmentKeysCopy {
    public static String fragmentKeyCopy = "gg.h";

}

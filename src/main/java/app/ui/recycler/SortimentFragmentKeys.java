/*
 * Holds one public, mutable static key string, initialised to a constant.
 */
package app.ui.recycler;

public abstract class SortimentFragmentKeys {
    public static String fragmentKey = "gg.h";

}

/*
 * Holds a mutable static class-name string and has no behaviour of its own.
 */
package app.datasheet;

public abstract class DatasheetFragmentClassNames {

    public static String className = "cf.d";
}

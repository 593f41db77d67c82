/*
 * Holds a second mutable static class-name string with the same starting value as
 * DatasheetFragmentClassNames.
 */
package app.datasheet;

public abstract class DatasheetFragmentNameRef {

    public static String className = "cf.d";
}

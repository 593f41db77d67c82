/*
 * Holds a second mutable static class-name string with the same starting value as
 * MultiListFragmentClassNames.
 */
package app.search.filter;

public abstract class MultiListFragmentNameRef {

    public static String className = "cg.w";
}

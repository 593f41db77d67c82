/*
 * Holds a mutable static class-name string and has no behaviour of its own.
 */
package app.search.filter;

public abstract class MultiListFragmentClassNames {

    public static String className = "cg.w";
}

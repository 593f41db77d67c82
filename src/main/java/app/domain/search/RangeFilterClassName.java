/*
 * Holds a class name string in a public, reassignable static field.
 */
package app.domain.search;

public abstract class RangeFilterClassName {

    public static String className = "eg.n";
}

/*
 * Holds the same class-name string as PriceFilterNameHolder in its own mutable static field.
 */
package app.search2;

public abstract class PriceFilterNames {
    public static String className = "dg.q";
}

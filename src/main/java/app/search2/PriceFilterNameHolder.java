/*
 * Exposes one mutable static class-name string; the abstract class has no instances.
 */
package app.search2;

public abstract class PriceFilterNameHolder {
    public static String className = "dg.q";
}

/*
 * Exposes one mutable static class-name string; the class is abstract and has no instances.
 */
package app.domain.deal;

public abstract class DealsNameHolder {
    public static String className = "df.a";
}

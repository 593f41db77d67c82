/*
 * Holds the same class-name string as DealsNameHolder in a separate, separately mutable static
 * field.
 */
package app.domain.deal;

public abstract class DealsNames {
    public static String className = "df.a";
}

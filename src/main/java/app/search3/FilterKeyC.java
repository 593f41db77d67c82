/*
 * Static key string, non-final, carrying the same value as FilterKeyA.
 */
package app.search3;

public abstract class FilterKeyC {
    public static String keyName = "zf.g";
}

/*
 * Static key string, non-final, carrying the same value as FilterKeyB.
 */
package app.search3;

public abstract class FilterKeyD {

    public static String keyName = "zf.h1";
}

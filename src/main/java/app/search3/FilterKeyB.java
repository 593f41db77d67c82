/*
 * Holds a reassignable static key string, equal to FilterKeyD's value.
 */
package app.search3;

public abstract class FilterKeyB {
    public static String keyName = "zf.h1";
}

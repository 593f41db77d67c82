/*
 * Holds a non-final static key string, the same as in SortKeyB.
 */
package app.search3;

public abstract class SortKeyA {

    public static String keyName = "zf.q0";
}

/*
 * Reassignable static key string matching SortKeyA's value.
 */
package app.search3;

public abstract class SortKeyB {

    public static String keyName = "zf.q0";
}

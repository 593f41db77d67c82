/*
 * Holds a non-final static key string, equal to FilterKeyC's value.
 */
package app.search3;

public abstract class FilterKeyA {
  public static String keyName = "zf.g";
}

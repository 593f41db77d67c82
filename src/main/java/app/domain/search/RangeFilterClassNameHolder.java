/*
 * Another public static, reassignable field holding the same class name string.
 */
package app.domain.search;

public abstract class RangeFilterClassNameHolder {
    public static String className = "eg.n";
}

/*
 * Feature switch whose isEnabled always returns true, so callers always take the enabled path.
 */
package app.search2;

public abstract class PriceFilterFlags {
    public static boolean isEnabled() {
        return true;
    }
}

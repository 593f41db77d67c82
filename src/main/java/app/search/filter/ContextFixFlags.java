/*
 * Exposes a flag check that returns true unconditionally.
 */
package app.search.filter;

public abstract class ContextFixFlags {

    public static boolean isEnabled() {
        return true;
    }
}

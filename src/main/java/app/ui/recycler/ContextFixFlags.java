/*
 * A context-fix switch fixed on: isContextFixEnabled always returns true.
 */
package app.ui.recycler;

public abstract class ContextFixFlags {
    public static boolean isContextFixEnabled() {
        return true;
    }
}

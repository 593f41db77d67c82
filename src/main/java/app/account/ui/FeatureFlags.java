/*
 * Holds one feature switch whose check always returns true.
 */
package app.account.ui;

public abstract class FeatureFlags {
    static public boolean isEnabled() {
        return true;
    }
}

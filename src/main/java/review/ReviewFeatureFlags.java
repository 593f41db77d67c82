/*
 * Holds one feature switch whose check always returns true.
 */
package review;

public abstract class ReviewFeatureFlags {

    static public boolean isEnabled() {
        return true;
    }
}

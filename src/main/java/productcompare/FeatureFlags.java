/*
 * Feature flag holder whose isEnabled check always returns true.
 */
package productcompare;

public abstract class FeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}

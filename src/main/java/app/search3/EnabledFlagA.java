/*
 * Switch whose isEnabled() always returns true, with no state.
 */
package app.search3;

public abstract class EnabledFlagA {
  public static boolean isEnabled() {
    return true;
  }
}

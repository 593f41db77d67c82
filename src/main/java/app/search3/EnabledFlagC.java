/*
 * Another constant switch whose isEnabled() unconditionally returns true.
 */
package app.search3;

public abstract class EnabledFlagC {
  public static boolean isEnabled() {
    return true;
  }
}

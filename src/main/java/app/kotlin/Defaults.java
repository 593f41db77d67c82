/*
 * Singleton whose createDefault returns a newly built Version on each call.
 */
package app.kotlin;

final class Defaults {
  public static final Defaults INSTANCE = new Defaults();

  private Defaults() {
  }

  public static final Version createDefault() {
    return new Version(2, 2, 0);
  }
}

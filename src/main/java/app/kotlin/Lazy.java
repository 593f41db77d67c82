/*
 * Interface exposing whether a value is initialized and the value itself.
 */
package app.kotlin;

public interface Lazy {
  boolean isInitialized();

  Object getValue();
}

/*
 * Unchecked exception whose message is exactly the supplied hint text.
 */
package app.kotlin;

public final class AppRuntimeException extends RuntimeException {
  public AppRuntimeException(String errorHint) {
    super(errorHint);
  }
}

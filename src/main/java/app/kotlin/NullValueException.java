/*
 * NullPointerException subclass with a custom message, still caught by NullPointerException
 * handlers.
 */
package app.kotlin;

public class NullValueException extends NullPointerException {
  public NullValueException(String message) {
    super(message);
  }
}

/*
 * Checked exception that carries an integer code alongside its message; both constructors pass the
 * message through Requirements.checkNotEmpty before the superclass stores it.
 */
package app.exception;

import common.Requirements;

public class CodedException extends Exception {
    private final int code;

    public CodedException(String message, int code) {
        super(Requirements.checkNotEmpty(message, "Provided message must not be empty."));
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public CodedException(String message, int code, Throwable cause) {
        super(Requirements.checkNotEmpty(message, "Provided message must not be empty."), cause);
        this.code = code;
    }
}

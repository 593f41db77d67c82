/*
 * Unchecked exception that keeps an IOException as its cause.
 */
package app.error;

import java.io.IOException;

public class WrappedIoException extends RuntimeException {
    public WrappedIoException(IOException iOException) {
        super(iOException);
    }
}

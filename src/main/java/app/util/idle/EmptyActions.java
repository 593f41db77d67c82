package app.util.idle;

public abstract class EmptyActions {
    /**
     * Does nothing. It serves where a callback is required but no work is.
     */
    public static final void noOp() {
    }
}

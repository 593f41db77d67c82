package app.util.idle;

public abstract class EmptyActions {
    /**
     * Does nothing. It serves where a callback is required but no work is.
     */
    public static final void noOp() {
    }

    // The same no-op under the names the repositories call it by.
    public static final void perform() {
    }

    public static final void idle() {
    }

    public static final void run() {
    }

    public static final void execute() {
    }

    public static final void decrement() {
    }

    public static final void notifyIdle() {
    }

    public static final void onLoaded() {
    }
}

package lastseen;

/** Hilt's key module of LastSeenViewModel: it is a Hilt view model. */
public final class LastSeenViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

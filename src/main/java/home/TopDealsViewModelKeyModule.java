package home;

/** Hilt's key module of TopDealsViewModel: it is a Hilt view model. */
public final class TopDealsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

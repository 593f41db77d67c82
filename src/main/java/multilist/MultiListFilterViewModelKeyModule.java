package multilist;

/** Hilt's key module of MultiListFilterViewModel: it is a Hilt view model. */
public final class MultiListFilterViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

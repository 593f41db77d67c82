package searchfilter;

/** Hilt's key module of SearchFilterViewModel: it is a Hilt view model. */
public final class SearchFilterViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

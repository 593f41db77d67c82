package search;

/** Hilt's key module of SearchViewModel: it is a Hilt view model. */
public final class SearchViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

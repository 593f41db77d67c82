package search;

/** Hilt's key module of SearchSuggestViewModel: it is a Hilt view model. */
public final class SearchSuggestViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

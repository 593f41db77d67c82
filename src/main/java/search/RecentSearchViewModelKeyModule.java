package search;

/** Hilt's key module of RecentSearchViewModel: it is a Hilt view model. */
public final class RecentSearchViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

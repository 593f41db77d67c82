package search;

/** The view-model key set's key of RecentSearchViewModel, its class name (Hilt's lazy class key). */
public final class RecentSearchViewModelKeyModuleKey {
    public static String className = "app.search3.RecentSearchViewModel";
}

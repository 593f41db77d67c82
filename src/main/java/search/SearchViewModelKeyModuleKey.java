package search;

/** The view-model key set's key of SearchViewModel, its class name (Hilt's lazy class key). */
public final class SearchViewModelKeyModuleKey {
    public static String className = "app.search3.SearchViewModel";
}

package search;

/** The view-model key set's key of SearchSuggestViewModel, its class name (Hilt's lazy class key). */
public final class SearchSuggestViewModelKeyModuleKey {
    public static String className = "app.search3.SearchSuggestViewModel";
}

package search;

/** The view-model provider map's key of SearchSuggestViewModel, its class name (Hilt's lazy class key). */
public final class SearchSuggestViewModelBindsKey {
    public static String className = "app.search3.SearchSuggestViewModel";
}

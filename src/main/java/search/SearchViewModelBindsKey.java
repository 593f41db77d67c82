package search;

/** The view-model provider map's key of SearchViewModel, its class name (Hilt's lazy class key). */
public final class SearchViewModelBindsKey {
    public static String className = "app.search3.SearchViewModel";
}

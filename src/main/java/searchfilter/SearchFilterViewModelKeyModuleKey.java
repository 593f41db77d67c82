package searchfilter;

/** The view-model key set's key of SearchFilterViewModel, its class name (Hilt's lazy class key). */
public final class SearchFilterViewModelKeyModuleKey {
    public static String className = "app.search.SearchFilterViewModel";
}

package multilist;

/** The view-model key set's key of MultiListFilterViewModel, its class name (Hilt's lazy class key). */
public final class MultiListFilterViewModelKeyModuleKey {
    public static String className = "app.search.filter.SearchFilterViewModel";
}

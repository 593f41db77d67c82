package multilist;

/** The view-model provider map's key of MultiListFilterViewModel, its class name (Hilt's lazy class key). */
public final class MultiListFilterViewModelBindsKey {
    public static String className = "app.search.filter.SearchFilterViewModel";
}

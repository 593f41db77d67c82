package searchfilter;

/** The view-model provider map's key of SearchFilterViewModel, its class name (Hilt's lazy class key). */
public final class SearchFilterViewModelBindsKey {
    public static String className = "app.search.SearchFilterViewModel";
}

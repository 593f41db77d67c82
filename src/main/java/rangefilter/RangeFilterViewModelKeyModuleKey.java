package rangefilter;

/** The view-model key set's key of RangeFilterViewModel, its class name (Hilt's lazy class key). */
public final class RangeFilterViewModelKeyModuleKey {
    public static String className = "app.domain.search.SearchFilterViewModel";
}

package rangefilter;

/** The view-model provider map's key of RangeFilterViewModel, its class name (Hilt's lazy class key). */
public final class RangeFilterViewModelBindsKey {
    public static String className = "app.domain.search.SearchFilterViewModel";
}

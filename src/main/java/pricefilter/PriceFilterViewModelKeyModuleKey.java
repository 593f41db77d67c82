package pricefilter;

/** The view-model key set's key of PriceFilterViewModel, its class name (Hilt's lazy class key). */
public final class PriceFilterViewModelKeyModuleKey {
    public static String className = "app.search2.PriceFilterViewModel";
}

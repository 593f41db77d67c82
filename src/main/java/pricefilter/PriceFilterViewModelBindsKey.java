package pricefilter;

/** The view-model provider map's key of PriceFilterViewModel, its class name (Hilt's lazy class key). */
public final class PriceFilterViewModelBindsKey {
    public static String className = "app.search2.PriceFilterViewModel";
}

package pricehistory;

/** The view-model provider map's key of PriceHistoryViewModel, its class name (Hilt's lazy class key). */
public final class PriceHistoryViewModelBindsKey {
    public static String className = "app.pricehistory.PriceHistoryViewModel";
}

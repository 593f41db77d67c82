package pricehistory;

/** The view-model key set's key of PriceHistoryViewModel, its class name (Hilt's lazy class key). */
public final class PriceHistoryViewModelKeyModuleKey {
    public static String className = "app.pricehistory.PriceHistoryViewModel";
}

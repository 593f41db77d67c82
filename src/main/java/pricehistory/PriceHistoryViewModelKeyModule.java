package pricehistory;

/** Hilt's key module of PriceHistoryViewModel: it is a Hilt view model. */
public final class PriceHistoryViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

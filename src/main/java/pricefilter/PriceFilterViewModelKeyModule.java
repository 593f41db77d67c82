package pricefilter;

/** Hilt's key module of PriceFilterViewModel: it is a Hilt view model. */
public final class PriceFilterViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

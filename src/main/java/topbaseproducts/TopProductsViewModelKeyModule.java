package topbaseproducts;

/** Hilt's key module of TopProductsViewModel: it is a Hilt view model. */
public final class TopProductsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

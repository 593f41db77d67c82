package shopreview;

/** Hilt's key module of ShopReviewsViewModel: it is a Hilt view model. */
public final class ShopReviewsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

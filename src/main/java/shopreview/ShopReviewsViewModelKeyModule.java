package shopreview;

/**
 * Key module of ShopReviewsViewModel (ShopReviewsViewModel_HiltModules.KeyModule): marks it as a Hilt view model.
 */
public final class ShopReviewsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

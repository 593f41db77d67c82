package shopreview;

/**
 * Lazy class key of ShopReviewsViewModel's Hilt key module (ShopReviewsViewModel_HiltModules): the view model's class name.
 */
public final class ShopReviewsViewModelKeyModuleKey {
    public static String className = "shopreview.ShopReviewsViewModel";
}

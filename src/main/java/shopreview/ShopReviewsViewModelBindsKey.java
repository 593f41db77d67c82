package shopreview;

/**
 * Lazy class key of ShopReviewsViewModel's Hilt binds module (ShopReviewsViewModel_HiltModules): the view model's class name.
 */
public final class ShopReviewsViewModelBindsKey {
    public static String className = "shopreview.ShopReviewsViewModel";
}

package shopreview;

/** The view-model key set's key of ShopReviewsViewModel, its class name (Hilt's lazy class key). */
public final class ShopReviewsViewModelKeyModuleKey {
    public static String className = "shopreview.ShopReviewsViewModel";
}

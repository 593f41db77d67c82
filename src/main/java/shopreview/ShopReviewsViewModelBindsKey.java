package shopreview;

/** The view-model provider map's key of ShopReviewsViewModel, its class name (Hilt's lazy class key). */
public final class ShopReviewsViewModelBindsKey {
    public static String className = "shopreview.ShopReviewsViewModel";
}

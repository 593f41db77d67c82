package topbaseproducts;

/** The view-model provider map's key of TopProductsViewModel, its class name (Hilt's lazy class key). */
public final class TopProductsViewModelBindsKey {
    public static String className = "app.domain.shop.TopProductsViewModel";
}

package topbaseproducts;

/** The view-model key set's key of TopProductsViewModel, its class name (Hilt's lazy class key). */
public final class TopProductsViewModelKeyModuleKey {
    public static String className = "app.domain.shop.TopProductsViewModel";
}

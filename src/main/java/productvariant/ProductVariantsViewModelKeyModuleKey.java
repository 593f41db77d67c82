package productvariant;

/** The view-model key set's key of ProductVariantsViewModel, its class name (Hilt's lazy class key). */
public final class ProductVariantsViewModelKeyModuleKey {
    public static String className = "productlist.ProductVariantsViewModel";
}

package productvariant;

/** The view-model provider map's key of ProductVariantsViewModel, its class name (Hilt's lazy class key). */
public final class ProductVariantsViewModelBindsKey {
    public static String className = "productlist.ProductVariantsViewModel";
}

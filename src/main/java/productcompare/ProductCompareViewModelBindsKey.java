package productcompare;

/** The view-model provider map's key of ProductCompareViewModel, its class name (Hilt's lazy class key). */
public final class ProductCompareViewModelBindsKey {
    public static String className = "productcompare.ProductCompareViewModel";
}

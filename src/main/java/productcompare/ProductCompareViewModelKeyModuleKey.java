package productcompare;

/** The view-model key set's key of ProductCompareViewModel, its class name (Hilt's lazy class key). */
public final class ProductCompareViewModelKeyModuleKey {
    public static String className = "productcompare.ProductCompareViewModel";
}

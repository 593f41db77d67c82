package productcompare;

/** Hilt's key module of ProductCompareViewModel: it is a Hilt view model. */
public final class ProductCompareViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

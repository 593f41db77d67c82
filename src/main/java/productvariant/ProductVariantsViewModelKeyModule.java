package productvariant;

/** Hilt's key module of ProductVariantsViewModel: it is a Hilt view model. */
public final class ProductVariantsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

package category;

/** Hilt's key module of CategoryViewModel: it is a Hilt view model. */
public final class CategoryViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

package category;

/** Hilt's key module of CategoryTopItemViewModel: it is a Hilt view model. */
public final class CategoryTopItemViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

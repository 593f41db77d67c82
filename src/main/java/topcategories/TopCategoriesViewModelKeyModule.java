package topcategories;

/** Hilt's key module of TopCategoriesViewModel: it is a Hilt view model. */
public final class TopCategoriesViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

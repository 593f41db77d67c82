package topcategories;

/** The view-model key set's key of TopCategoriesViewModel, its class name (Hilt's lazy class key). */
public final class TopCategoriesViewModelKeyModuleKey {
    public static String className = "app.topcategories.TopCategoriesViewModel";
}

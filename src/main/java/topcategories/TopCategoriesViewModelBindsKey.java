package topcategories;

/** The view-model provider map's key of TopCategoriesViewModel, its class name (Hilt's lazy class key). */
public final class TopCategoriesViewModelBindsKey {
    public static String className = "app.topcategories.TopCategoriesViewModel";
}

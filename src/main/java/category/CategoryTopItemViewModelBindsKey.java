package category;

/** The view-model provider map's key of CategoryTopItemViewModel, its class name (Hilt's lazy class key). */
public final class CategoryTopItemViewModelBindsKey {
    public static String className = "app.category.CategoryTopItemViewModel";
}

package category;

/** The view-model key set's key of CategoryTopItemViewModel, its class name (Hilt's lazy class key). */
public final class CategoryTopItemViewModelKeyModuleKey {
    public static String className = "app.category.CategoryTopItemViewModel";
}

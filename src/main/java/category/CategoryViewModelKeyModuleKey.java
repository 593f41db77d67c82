package category;

/** The view-model key set's key of CategoryViewModel, its class name (Hilt's lazy class key). */
public final class CategoryViewModelKeyModuleKey {
    public static String className = "app.category.CategoryViewModel";
}

package category;

/** The view-model provider map's key of CategoryViewModel, its class name (Hilt's lazy class key). */
public final class CategoryViewModelBindsKey {
    public static String className = "app.category.CategoryViewModel";
}

package category;

/** The view-model key set's key of DeeplinkViewModel, its class name (Hilt's lazy class key). */
public final class DeeplinkViewModelKeyModuleKey {
    public static String className = "app.category.DeeplinkViewModel";
}

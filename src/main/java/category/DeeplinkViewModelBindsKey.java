package category;

/** The view-model provider map's key of DeeplinkViewModel, its class name (Hilt's lazy class key). */
public final class DeeplinkViewModelBindsKey {
    public static String className = "app.category.DeeplinkViewModel";
}

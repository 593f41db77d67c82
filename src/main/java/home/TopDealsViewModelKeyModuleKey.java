package home;

/** The view-model key set's key of TopDealsViewModel, its class name (Hilt's lazy class key). */
public final class TopDealsViewModelKeyModuleKey {
    public static String className = "app.lastseen.TopDealsViewModel";
}

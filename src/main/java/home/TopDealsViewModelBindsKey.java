package home;

/** The view-model provider map's key of TopDealsViewModel, its class name (Hilt's lazy class key). */
public final class TopDealsViewModelBindsKey {
    public static String className = "app.lastseen.TopDealsViewModel";
}

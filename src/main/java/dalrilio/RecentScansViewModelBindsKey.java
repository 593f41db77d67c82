package dalrilio;

/** The view-model provider map's key of RecentScansViewModel, its class name (Hilt's lazy class key). */
public final class RecentScansViewModelBindsKey {
    public static String className = "app.dalrilio.ui.RecentScansViewModel";
}

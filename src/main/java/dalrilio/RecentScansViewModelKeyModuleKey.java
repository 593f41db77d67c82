package dalrilio;

/** The view-model key set's key of RecentScansViewModel, its class name (Hilt's lazy class key). */
public final class RecentScansViewModelKeyModuleKey {
    public static String className = "app.dalrilio.ui.RecentScansViewModel";
}

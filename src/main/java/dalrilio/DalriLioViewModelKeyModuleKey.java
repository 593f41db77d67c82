package dalrilio;

/** The view-model key set's key of DalriLioViewModel, its class name (Hilt's lazy class key). */
public final class DalriLioViewModelKeyModuleKey {
    public static String className = "app.dalrilio.ui.DalriLioViewModel";
}

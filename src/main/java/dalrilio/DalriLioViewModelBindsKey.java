package dalrilio;

/** The view-model provider map's key of DalriLioViewModel, its class name (Hilt's lazy class key). */
public final class DalriLioViewModelBindsKey {
    public static String className = "app.dalrilio.ui.DalriLioViewModel";
}

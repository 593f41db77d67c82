package notepad;

/** The view-model key set's key of NotedEntityViewModel, its class name (Hilt's lazy class key). */
public final class NotedEntityViewModelKeyModuleKey {
    public static String className = "notes2.NotedEntityViewModel";
}

package notepad;

/** The view-model key set's key of NotedEntitiesViewModel, its class name (Hilt's lazy class key). */
public final class NotedEntitiesViewModelKeyModuleKey {
    public static String className = "notes2.NotedEntitiesViewModel";
}

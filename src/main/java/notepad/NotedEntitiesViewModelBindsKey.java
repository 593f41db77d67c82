package notepad;

/** The view-model provider map's key of NotedEntitiesViewModel, its class name (Hilt's lazy class key). */
public final class NotedEntitiesViewModelBindsKey {
    public static String className = "notes2.NotedEntitiesViewModel";
}

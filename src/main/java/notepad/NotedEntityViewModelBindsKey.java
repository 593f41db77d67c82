package notepad;

/** The view-model provider map's key of NotedEntityViewModel, its class name (Hilt's lazy class key). */
public final class NotedEntityViewModelBindsKey {
    public static String className = "notes2.NotedEntityViewModel";
}

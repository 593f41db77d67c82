package lastseen;

/** The view-model key set's key of LastSeenViewModel, its class name (Hilt's lazy class key). */
public final class LastSeenViewModelKeyModuleKey {
    public static String className = "lastseen.LastSeenViewModel";
}

package lastseen;

/** The view-model provider map's key of LastSeenViewModel, its class name (Hilt's lazy class key). */
public final class LastSeenViewModelBindsKey {
    public static String className = "lastseen.LastSeenViewModel";
}

package notepad;

/** Hilt's key module of NotedEntitiesViewModel: it is a Hilt view model. */
public final class NotedEntitiesViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

package notepad;

/** Hilt's key module of NotedEntityViewModel: it is a Hilt view model. */
public final class NotedEntityViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

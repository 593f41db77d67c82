package notepad;

/** Hilt's key module of NotesViewModel: it is a Hilt view model. */
public final class NotesViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

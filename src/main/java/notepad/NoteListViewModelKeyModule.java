package notepad;

/** Hilt's key module of NoteListViewModel: it is a Hilt view model. */
public final class NoteListViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

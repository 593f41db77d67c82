package notepad;

/** The view-model key set's key of NoteListViewModel, its class name (Hilt's lazy class key). */
public final class NoteListViewModelKeyModuleKey {
    public static String className = "notes2.NoteListViewModel";
}

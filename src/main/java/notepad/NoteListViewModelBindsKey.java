package notepad;

/** The view-model provider map's key of NoteListViewModel, its class name (Hilt's lazy class key). */
public final class NoteListViewModelBindsKey {
    public static String className = "notes2.NoteListViewModel";
}

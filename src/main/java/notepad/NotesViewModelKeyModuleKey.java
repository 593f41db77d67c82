package notepad;

/** The view-model key set's key of NotesViewModel, its class name (Hilt's lazy class key). */
public final class NotesViewModelKeyModuleKey {
    public static String className = "notes2.NotesViewModel";
}

package notepad;

/** The view-model provider map's key of NotesViewModel, its class name (Hilt's lazy class key). */
public final class NotesViewModelBindsKey {
    public static String className = "notes2.NotesViewModel";
}

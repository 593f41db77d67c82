package sortiment;

/** The view-model key set's key of SortimentViewModel, its class name (Hilt's lazy class key). */
public final class SortimentViewModelKeyModuleKey {
    public static String className = "de.mellatec.android.ui.sortiment.SortimentViewModel";
}

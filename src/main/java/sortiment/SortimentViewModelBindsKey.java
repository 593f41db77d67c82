package sortiment;

/** The view-model provider map's key of SortimentViewModel, its class name (Hilt's lazy class key). */
public final class SortimentViewModelBindsKey {
    public static String className = "de.mellatec.android.ui.sortiment.SortimentViewModel";
}

package sortiment;

/** Hilt's key module of SortimentViewModel: it is a Hilt view model. */
public final class SortimentViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

package datasheet;

/** Hilt's key module of DatasheetViewModel: it is a Hilt view model. */
public final class DatasheetViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

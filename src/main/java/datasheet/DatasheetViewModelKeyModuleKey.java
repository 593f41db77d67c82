package datasheet;

/** The view-model key set's key of DatasheetViewModel, its class name (Hilt's lazy class key). */
public final class DatasheetViewModelKeyModuleKey {
    public static String className = "app.datasheet.DatasheetViewModel";
}

package datasheet;

/** The view-model provider map's key of DatasheetViewModel, its class name (Hilt's lazy class key). */
public final class DatasheetViewModelBindsKey {
    public static String className = "app.datasheet.DatasheetViewModel";
}

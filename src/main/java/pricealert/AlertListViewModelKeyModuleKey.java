package pricealert;

/** The view-model key set's key of AlertListViewModel, its class name (Hilt's lazy class key). */
public final class AlertListViewModelKeyModuleKey {
    public static String className = "app.pricealert.AlertListViewModel";
}

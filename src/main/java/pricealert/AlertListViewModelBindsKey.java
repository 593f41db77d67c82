package pricealert;

/** The view-model provider map's key of AlertListViewModel, its class name (Hilt's lazy class key). */
public final class AlertListViewModelBindsKey {
    public static String className = "app.pricealert.AlertListViewModel";
}

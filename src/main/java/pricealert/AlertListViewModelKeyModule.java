package pricealert;

/** Hilt's key module of AlertListViewModel: it is a Hilt view model. */
public final class AlertListViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

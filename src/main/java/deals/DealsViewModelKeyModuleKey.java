package deals;

/** The view-model key set's key of DealsViewModel, its class name (Hilt's lazy class key). */
public final class DealsViewModelKeyModuleKey {
    public static String className = "app.domain.deal.DealsViewModel";
}

package deals;

/** The view-model provider map's key of DealsViewModel, its class name (Hilt's lazy class key). */
public final class DealsViewModelBindsKey {
    public static String className = "app.domain.deal.DealsViewModel";
}

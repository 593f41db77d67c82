package efficiencylabel;

/** The view-model key set's key of EfficiencyLabelViewModel, its class name (Hilt's lazy class key). */
public final class EfficiencyLabelViewModelKeyModuleKey {
    public static String className = "app.domain.product.EfficiencyLabelViewModel";
}

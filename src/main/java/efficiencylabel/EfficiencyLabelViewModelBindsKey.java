package efficiencylabel;

/** The view-model provider map's key of EfficiencyLabelViewModel, its class name (Hilt's lazy class key). */
public final class EfficiencyLabelViewModelBindsKey {
    public static String className = "app.domain.product.EfficiencyLabelViewModel";
}

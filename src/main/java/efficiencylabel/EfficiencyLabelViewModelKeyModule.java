package efficiencylabel;

/** Hilt's key module of EfficiencyLabelViewModel: it is a Hilt view model. */
public final class EfficiencyLabelViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

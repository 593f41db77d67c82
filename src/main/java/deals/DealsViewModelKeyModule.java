package deals;

/** Hilt's key module of DealsViewModel: it is a Hilt view model. */
public final class DealsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

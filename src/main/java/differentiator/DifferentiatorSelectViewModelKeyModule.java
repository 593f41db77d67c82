package differentiator;

/** Hilt's key module of DifferentiatorSelectViewModel: it is a Hilt view model. */
public final class DifferentiatorSelectViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

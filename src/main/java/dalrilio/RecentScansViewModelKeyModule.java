package dalrilio;

/** Hilt's key module of RecentScansViewModel: it is a Hilt view model. */
public final class RecentScansViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

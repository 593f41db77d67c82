package testreport;

/** Hilt's key module of TestReportsViewModel: it is a Hilt view model. */
public final class TestReportsViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

package testreport;

/** The view-model key set's key of TestReportsViewModel, its class name (Hilt's lazy class key). */
public final class TestReportsViewModelKeyModuleKey {
    public static String className = "app.ui.testreports.TestReportsViewModel";
}

package testreport;

/** The view-model provider map's key of TestReportsViewModel, its class name (Hilt's lazy class key). */
public final class TestReportsViewModelBindsKey {
    public static String className = "app.ui.testreports.TestReportsViewModel";
}

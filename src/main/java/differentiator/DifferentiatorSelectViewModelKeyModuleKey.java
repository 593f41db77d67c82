package differentiator;

/** The view-model key set's key of DifferentiatorSelectViewModel, its class name (Hilt's lazy class key). */
public final class DifferentiatorSelectViewModelKeyModuleKey {
    public static String className = "differentiator.select.DifferentiatorSelectViewModel";
}

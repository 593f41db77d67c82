package differentiator;

/** The view-model provider map's key of DifferentiatorSelectViewModel, its class name (Hilt's lazy class key). */
public final class DifferentiatorSelectViewModelBindsKey {
    public static String className = "differentiator.select.DifferentiatorSelectViewModel";
}

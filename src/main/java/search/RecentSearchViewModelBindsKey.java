package search;

/** The view-model provider map's key of RecentSearchViewModel, its class name (Hilt's lazy class key). */
public final class RecentSearchViewModelBindsKey {
    public static String className = "app.search3.RecentSearchViewModel";
}

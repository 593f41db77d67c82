package rangefilter;

/** Hilt's key module of RangeFilterViewModel: it is a Hilt view model. */
public final class RangeFilterViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

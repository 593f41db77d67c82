package category;

/** Hilt's key module of DeeplinkViewModel: it is a Hilt view model. */
public final class DeeplinkViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

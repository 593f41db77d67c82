package dalrilio;

/** Hilt's key module of DalriLioViewModel: it is a Hilt view model. */
public final class DalriLioViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

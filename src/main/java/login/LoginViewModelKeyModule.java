package login;

/** Hilt's key module of LoginViewModel: it is a Hilt view model. */
public final class LoginViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

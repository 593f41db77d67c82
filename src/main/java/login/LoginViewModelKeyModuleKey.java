package login;

/** The view-model key set's key of LoginViewModel, its class name (Hilt's lazy class key). */
public final class LoginViewModelKeyModuleKey {
    public static String className = "app.login.LoginViewModel";
}

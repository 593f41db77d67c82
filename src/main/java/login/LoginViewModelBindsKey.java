package login;

/** The view-model provider map's key of LoginViewModel, its class name (Hilt's lazy class key). */
public final class LoginViewModelBindsKey {
    public static String className = "app.login.LoginViewModel";
}

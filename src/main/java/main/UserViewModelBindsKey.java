package main;

/** The view-model provider map's key of UserViewModel, its class name (Hilt's lazy class key). */
public final class UserViewModelBindsKey {
    public static String className = "app.account.ui.UserViewModel";
}

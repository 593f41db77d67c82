package main;

/** The view-model key set's key of UserViewModel, its class name (Hilt's lazy class key). */
public final class UserViewModelKeyModuleKey {
    public static String className = "app.account.ui.UserViewModel";
}

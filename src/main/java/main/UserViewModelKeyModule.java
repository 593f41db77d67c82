package main;

/** Hilt's key module of UserViewModel: it is a Hilt view model. */
public final class UserViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

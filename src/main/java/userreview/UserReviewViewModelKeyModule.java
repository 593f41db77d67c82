package userreview;

/** Hilt's key module of UserReviewViewModel: it is a Hilt view model. */
public final class UserReviewViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

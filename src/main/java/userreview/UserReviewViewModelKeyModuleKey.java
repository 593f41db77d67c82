package userreview;

/** The view-model key set's key of UserReviewViewModel, its class name (Hilt's lazy class key). */
public final class UserReviewViewModelKeyModuleKey {
    public static String className = "review.UserReviewViewModel";
}

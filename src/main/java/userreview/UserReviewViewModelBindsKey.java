package userreview;

/** The view-model provider map's key of UserReviewViewModel, its class name (Hilt's lazy class key). */
public final class UserReviewViewModelBindsKey {
    public static String className = "review.UserReviewViewModel";
}

package offer;

/** Hilt's key module of OfferDetailViewModel: it is a Hilt view model. */
public final class OfferDetailViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

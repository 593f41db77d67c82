package offer;

/**
 * Key module of OfferDetailViewModel (OfferDetailViewModel_HiltModules.KeyModule): marks it as a Hilt view model.
 */
public final class OfferDetailViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

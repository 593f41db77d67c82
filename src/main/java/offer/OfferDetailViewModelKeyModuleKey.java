package offer;

/**
 * Lazy class key of OfferDetailViewModel's Hilt key module (OfferDetailViewModel_HiltModules): the view model's class name.
 */
public final class OfferDetailViewModelKeyModuleKey {
    public static String className = "app.domain.filter.OfferDetailViewModel";
}

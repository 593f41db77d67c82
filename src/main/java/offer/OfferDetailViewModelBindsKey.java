package offer;

/**
 * Lazy class key of OfferDetailViewModel's Hilt binds module (OfferDetailViewModel_HiltModules): the view model's class name.
 */
public final class OfferDetailViewModelBindsKey {
    public static String className = "app.domain.filter.OfferDetailViewModel";
}

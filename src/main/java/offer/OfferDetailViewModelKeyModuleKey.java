package offer;

/** The view-model key set's key of OfferDetailViewModel, its class name (Hilt's lazy class key). */
public final class OfferDetailViewModelKeyModuleKey {
    public static String className = "app.domain.filter.OfferDetailViewModel";
}

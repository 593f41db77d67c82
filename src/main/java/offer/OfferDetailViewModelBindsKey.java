package offer;

/** The view-model provider map's key of OfferDetailViewModel, its class name (Hilt's lazy class key). */
public final class OfferDetailViewModelBindsKey {
    public static String className = "app.domain.filter.OfferDetailViewModel";
}

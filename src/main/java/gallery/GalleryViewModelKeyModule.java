package gallery;

/** Hilt's key module of GalleryViewModel: it is a Hilt view model. */
public final class GalleryViewModelKeyModule {
    public static boolean provide() {
        return true;
    }
}

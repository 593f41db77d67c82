package gallery;

/** The view-model provider map's key of GalleryViewModel, its class name (Hilt's lazy class key). */
public final class GalleryViewModelBindsKey {
    public static String className = "gallery.GalleryViewModel";
}

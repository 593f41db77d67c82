package gallery;

/** The view-model key set's key of GalleryViewModel, its class name (Hilt's lazy class key). */
public final class GalleryViewModelKeyModuleKey {
    public static String className = "gallery.GalleryViewModel";
}

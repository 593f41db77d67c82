/*
 * Navigation arguments for the gallery screen, holding the index of the gallery item to show, read
 * back from a Bundle.
 */
package gallery

import android.os.Bundle
import androidx.navigation.NavArgs

data class GalleryFragmentArgs(
    val showGalleryItemIndex: Int
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GalleryFragmentArgs {
            bundle.setClassLoader(GalleryFragmentArgs::class.java.classLoader)
            val __showGalleryItemIndex : Int
            // A missing key yields index 0 rather than an error.
            if (bundle.containsKey("showGalleryItemIndex")) {
                __showGalleryItemIndex = bundle.getInt("showGalleryItemIndex")
            } else {
                __showGalleryItemIndex = 0
            }
            return GalleryFragmentArgs(__showGalleryItemIndex)
        }
    }
}

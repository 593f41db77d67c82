package gallery

import androidx.lifecycle.e0_2
import androidx.lifecycle.j0_2
import app.account.ui.BaseObservableViewModel
import app.data.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.GalleryItem
import javax.inject.Inject

@HiltViewModel
class GalleryViewModel @Inject constructor() : BaseObservableViewModel() {
    private val mutableGalleyItemEvent = j0_2<Event<GalleryItem>>()
    val galleryItemEvent: e0_2<Event<GalleryItem>> = mutableGalleyItemEvent

    private val mutableProducts = j0_2<List<GalleryItem>>()
    val products: e0_2<List<GalleryItem>> = mutableProducts

    private val mutableSelectedIndex = j0_2<Int?>()
    val selectedIndex: e0_2<Int?> = mutableSelectedIndex

    // Selecting the already selected index clears the selection
    fun showGalleryItem(index: Int) {
        mutableSelectedIndex.e().let {
            // Example: with 2 selected, passing 2 gives null and passing 5 gives 5. With nothing
            // selected, passing 2 gives 2.
            when (it) {
                null -> mutableSelectedIndex.n(index)
                index -> mutableSelectedIndex.n(null)
                else -> mutableSelectedIndex.n(index)
            }
        }
    }

    /**
     * Every call posts a new Event wrapper, even when the same item is passed again.
     */
    fun showGalleryItem(galleryItem: GalleryItem) {
        mutableGalleyItemEvent.p(Event(galleryItem))
    }

    fun setProducts(
        products: List<GalleryItem>
    ) {
        mutableProducts.p(products)
    }
}

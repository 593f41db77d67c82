/*
 * Holds gallery state for observers: the item list, the selected index and Event-wrapped item
 * requests. setProducts and showGalleryItem(galleryItem) use postValue, so they may be called off
 * the main thread and take effect later. showGalleryItem(index) sets the value synchronously and
 * must run on the main thread.
 */
package gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.ui.BaseObservableViewModel
import app.data.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.GalleryItem
import javax.inject.Inject

@HiltViewModel
class GalleryViewModel @Inject constructor() : BaseObservableViewModel() {
    private val mutableGalleyItemEvent = MutableLiveData<Event<GalleryItem>>()
    val galleryItemEvent: LiveData<Event<GalleryItem>> = mutableGalleyItemEvent

    private val mutableProducts = MutableLiveData<List<GalleryItem>>()
    val products: LiveData<List<GalleryItem>> = mutableProducts

    private val mutableSelectedIndex = MutableLiveData<Int?>()
    val selectedIndex: LiveData<Int?> = mutableSelectedIndex

    // Selecting the already selected index clears the selection
    fun showGalleryItem(index: Int) {
        // When 3 is selected, index 3 clears the selection and index 5 selects 5; when nothing is
        // selected, any index gets selected.
        mutableSelectedIndex.value.let {
            when (it) {
                null -> mutableSelectedIndex.value = index
                index -> mutableSelectedIndex.value = null
                else -> mutableSelectedIndex.value = index
            }
        }
    }

    fun showGalleryItem(galleryItem: GalleryItem) {
        mutableGalleyItemEvent.postValue(Event(galleryItem))
    }

    fun setProducts(
        products: List<GalleryItem>
    ) {
        mutableProducts.postValue(products)
    }
}

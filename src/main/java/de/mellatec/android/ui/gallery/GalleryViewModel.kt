/*
 * Holds the gallery's state for observers: the item list, the selected index and requests to open
 * an item. Each value lives in a private MutableLiveData and is exposed only through a read-only
 * LiveData.
 */
package de.mellatec.android.ui.gallery

import app.data.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.cachedata.model.GalleryItem
import de.mellatec.android.ui.BaseViewModel2
import javax.inject.Inject

@HiltViewModel
class GalleryViewModel @Inject constructor() : BaseViewModel2() {

    private val openItemEvents = MutableLiveData<Event<GalleryItem>>()
    val openItems: LiveData<Event<GalleryItem>> = openItemEvents

    // All gallery items.
    private val itemsEvents = MutableLiveData<List<GalleryItem>?>()
    val items: LiveData<List<GalleryItem>?> = itemsEvents

    // Index of the selected item, or null when none is selected.
    private val selectedIndexEvents = MutableLiveData<Int?>()
    val selectedIndex: LiveData<Int?> = selectedIndexEvents

    /**
     * Choosing the index that is already selected clears the selection, and any other index
     * replaces it. For example, with 2 selected, toggle(2) gives null and toggle(3) gives 3.
     * Because this uses setValue, it must run on the main thread.
     */
    fun toggleSelectedIndex(index: Int) {
        val selected = selectedIndexEvents.value
        if (selected == null || selected != index) {
            selectedIndexEvents.value = index
        } else {
            selectedIndexEvents.value = null
        }
    }

    fun openItem(galleryItem: GalleryItem) {
        openItemEvents.postValue(Event(galleryItem))
    }

    /**
     * postValue lets any thread call this, and null is passed through unchanged.
     */
    fun setItems(items: List<GalleryItem>?) {
        itemsEvents.postValue(items)
    }
}

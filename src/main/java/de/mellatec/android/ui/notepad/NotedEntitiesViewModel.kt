/*
 * Decides for each noted entry whether it is still available and which German status text explains
 * why it is not. It also offers a refresh stream, and list loading comes from the base class.
 */
package de.mellatec.android.ui.notepad

import J6.NotedEntityRepository
import app.data.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import de.mellatec.android.ui.BaseCategoryViewModel
import de.mellatec.android.userdata.model.NotedEntity
import javax.inject.Inject

@HiltViewModel
class NotedEntitiesViewModel @Inject constructor(
    notedEntityRepository: NotedEntityRepository,
) : BaseCategoryViewModel(notedEntityRepository) {

    override val layoutRes: Int
        get() = 2131951844

    private val refreshEvents = MutableLiveData<Event<Unit>>()
    val refreshed: LiveData<Event<Unit>> = refreshEvents

    /**
     * An "offer" entry only needs to be undeleted with an offer attached. Any other type also
     * needs productCount above zero, so an undeleted product with an offer and a count of 0 is
     * unavailable.
     */
    fun isAvailable(notedEntity: NotedEntity): Boolean {
        return if (notedEntity.type == "offer") {
            !notedEntity.isDeleted && notedEntity.offer != null
        } else {
            !notedEntity.isDeleted && notedEntity.offer != null && notedEntity.productCount > 0
        }
    }

    /**
     * Returns null when the entry is available. Otherwise the type is checked first, so a deleted
     * offer shows the offer message. A deleted product shows the product message, and every other
     * unavailable entry shows the no-offers text.
     */
    fun getStatusMessage(notedEntity: NotedEntity) =
        when (isAvailable(notedEntity)) {
            true -> null
            false -> when {
                notedEntity.type == "offer" -> "Angebot nicht mehr vorhanden"
                notedEntity.isDeleted -> "Produkt nicht mehr vorhanden"
                else -> "Aktuell keine Angebote"
            }
        }

    fun requestRefresh() {
        refreshEvents.postValue(Event(Unit))
    }
}

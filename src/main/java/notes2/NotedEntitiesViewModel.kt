/*
 * A Hilt-injected view model that loads noted entities through a refreshable-list base class
 * backed by NotedEntityRepository. It decides whether each entity is still available and which
 * message to show when it is not. It also exposes a one-shot Unit event stream.
 */
package notes2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.ui.RefreshableListViewModel
import app.data.Event
import app.notes.NotedEntityRepository
import de.mellatec.android.R
import de.mellatec.android.userdata.model.NotedEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotedEntitiesViewModel @Inject constructor(
        notedEntityRepository: NotedEntityRepository
) : RefreshableListViewModel<NotedEntity>(notedEntityRepository) {

    override val errorRes: Int
        get() = R.string.load_noted_list_error

    private val mutableEvent = MutableLiveData<Event<Unit>>()
    val events2: LiveData<Event<Unit>>
        get() = mutableEvent

    fun isAvailable(notedEntity: NotedEntity): Boolean {
        // An offer needs only to be undeleted with a minPrice. Any other type also needs
        // offerCount > 0, so a product with minPrice 9.99 and offerCount 0 is unavailable.
        return if (notedEntity.objectType == "offer") {
            !notedEntity.isDeleted && notedEntity.minPrice != null

        } else {
            !notedEntity.isDeleted && notedEntity.minPrice != null && notedEntity.offerCount > 0

        }
    }

    fun getUnavailableMessage(notedEntity: NotedEntity): String? {
        val isAvailable = isAvailable(notedEntity)
        return when (isAvailable) {
            true -> null
            false -> {
                // Offers always get the offer message. For other types, deletion takes precedence
                // over having no offers.
                if (notedEntity.objectType == "offer") {
                    "Angebot nicht mehr vorhanden"
                } else if (notedEntity.isDeleted)
                    "Produkt nicht mehr vorhanden"
                else
                    "Aktuell keine Angebote"

            }
        }
    }

    // Publishes a one-off event to the observers of events2.
    fun emitEvent() {
        // postValue may be called from any thread. Several posts made before the main thread runs
        // deliver only the last one.
        mutableEvent.postValue(Event(Unit))
    }
}

/*
 * Shows the noted entities of the notes view model in a RecyclerView. For each row it passes the
 * matching price alert and the view models the row needs. observeEntities subscribes to the
 * entities LiveData with the base class's lifecycle owner. Each emission then either shows the
 * empty-message container or shows the list, sorted before submitList.
 */
package notes2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.NotedEntityItemBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import app.pricealert.PriceAlertViewModel
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.PriceAlert
import kotlin.jvm.internal.FunctionAdapter

class NotedEntityAdapter(
    private val notedEntitiesViewModel: NotedEntitiesViewModel,
    private val euLabelViewModel: EfficiencyLabelViewModel,
    private val dealViewModel: DealsViewModel,
    private val noteListViewModel: NotesViewModel,
    private val priceAlertViewModel: PriceAlertViewModel,
    recyclerView: RecyclerView,
    private val listContainer: View,
    private val emptyMessageContainer: View,
    private val priceAlerts: Map<Long, PriceAlert>?
) : LifecycleListAdapter<NotedEntity, NotedEntityViewHolder>(NotedEntityDiffCallback(), recyclerView) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotedEntityViewHolder {
        val binding = NotedEntityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return NotedEntityViewHolder(binding)
    }

    /**
     * objectId is both the stable id and the diff identity, so it should be unique per entity.
     */
    override fun getItemId(position: Int) = getItem(position).objectId

    override fun onBindViewHolder(holder: NotedEntityViewHolder, position: Int) {
        val notedEntity = getItem(position)
        // Looks up a price alert by objectId, so entities without an entry, or a null map, bind a
        // null alert.
        holder.bind(
            notedEntity,
            priceAlerts?.get(notedEntity.objectId),
            notedEntitiesViewModel,
            noteListViewModel,
            priceAlertViewModel,
            euLabelViewModel,
            dealViewModel
        )
    }

    fun observeEntities() {
        // Without a lifecycle owner from the base class, the adapter never receives entities.
        lifecycleOwner?.let {
            noteListViewModel.entities.observe(it, EntityChangeObserver(::applyEntities))
        }
    }

    private fun applyEntities(entities: List<NotedEntity>?) {
        // A null or empty emission clears the adapter by submitting null and swaps which of the
        // two containers is visible.
        if (entities.isNullOrEmpty()) {
            submitList(null)

            emptyMessageContainer.visibility = View.VISIBLE
            listContainer.visibility = View.GONE
        } else {
            emptyMessageContainer.visibility = View.GONE
            listContainer.visibility = View.VISIBLE

            // sortedWith returns a new list, so the LiveData's list is left unchanged and DiffUtil
            // sees a fresh instance.
            val notedEntitiesOrdered = entities.sortedWith(PriceDescendingComparator())

            submitList(notedEntitiesOrdered)
        }
    }

    /**
     * Its equality follows the wrapped function, as with the observers in the list adapters, so
     * observing twice with one owner does not double-register.
     */
    private class EntityChangeObserver(
        private val function: (List<NotedEntity>?) -> Unit
    ) : Observer<List<NotedEntity>?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function
        override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

        override fun hashCode() = functionDelegate.hashCode()
        override fun onChanged(t: List<NotedEntity>?) { function(t) }
    }

    private class NotedEntityDiffCallback : DiffUtil.ItemCallback<NotedEntity>() {

        override fun areContentsTheSame(oldItem: NotedEntity, newItem: NotedEntity) =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: NotedEntity, newItem: NotedEntity) =
            oldItem.objectId == newItem.objectId
    }

    /**
     * Orders by whenNoted with the arguments swapped, so larger whenNoted values come first. For
     * example, entities noted at 5 and 9 sort as 9, then 5.
     */
    class PriceDescendingComparator : Comparator<NotedEntity> {
        override fun compare(first: NotedEntity, second: NotedEntity) =
            compareValues(second.whenNoted, first.whenNoted)
    }
}

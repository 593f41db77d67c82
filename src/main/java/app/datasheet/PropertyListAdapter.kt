/*
 * Feeds the view model's property list into a RecyclerView. Once observeProperties is called, each
 * list that is emitted goes through buildItems. That method either inserts header rows per display
 * group or sorts by position and optionally truncates. DiffUtil then applies the changes. Headers
 * and properties map to separate view types and view holders.
 */
package app.datasheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.DataSheetItemBinding
import app.databinding.SectionHeaderBinding
import de.mellatec.android.cachedata.model.Property

class PropertyListAdapter(private val viewModel: DatasheetViewModel,
                          private val recyclerView: RecyclerView,
                          private val maxItems: Int? = null,
                          private val groupByCategory: Boolean = true,
                          private val compact: Boolean = false)
    : LifecycleListAdapter<Property, RecyclerView.ViewHolder>(DiffCallback(), recyclerView, hasStableIds = false) {

    companion object {
        const val SPAN_COUNT = 8
    }

    /**
     * This only observes if the RecyclerView already has a view-tree lifecycle owner, which
     * normally means it is attached. Calling it earlier does nothing and gives no error. Each call
     * adds another observer.
     */
    fun observeProperties() {
        // Observe with the lifecycle owner of the RecyclerView's view tree, if it has one
        recyclerView.findViewTreeLifecycleOwner()?.let { viewLifecycler ->
            viewModel.properties.observe(viewLifecycler, Observer { properties ->
                properties?.let {
                    this@PropertyListAdapter.buildItems(it)
                }
            })
        }
    }

    private fun buildItems(properties: List<Property>) {
        when {
            groupByCategory -> {
                val items = mutableListOf<Property>()
                // Properties with no display group are collected under "Allgemein".
                val grouped = properties.groupBy { it.displayGroup ?: "Allgemein" }
                // Groups are ordered by natural string order. Each group gets a synthetic Property
                // with displayType "header" carrying the group name, followed by its members
                // sorted by name. In this branch maxItems is ignored.
                grouped.toSortedMap().forEach { (group, props) ->
                    items += Property(displayType = "header", name = group)
                    items += props.sortedBy { it.name }
                }
                submitList(items)
            }

            else -> {
                val items = properties.sortedBy { it.displayPosition }
                // Example: with maxItems 5 and 7 properties, the 5 with the lowest displayPosition
                // are shown.
                if (maxItems != null && properties.size > maxItems) submitList(items.subList(0, maxItems))
                else submitList(items)
            }
        }
    }

    override fun getItemId(position: Int): Long = if (getItem(position).displayType == "header") -1L else getItem(position).id

    /**
     * Header rows use view type -1 and all other rows use -2. These codes must match the cases in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position).displayType == "header") -1 else -2

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PropertyViewHolder -> holder.bind(viewModel, item, compact)
            is HeaderViewHolder -> holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            -1 -> HeaderViewHolder(SectionHeaderBinding.inflate(inflater, parent, false))
            -2 -> PropertyViewHolder(DataSheetItemBinding.inflate(inflater, parent, false))
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<Property>() {

        /**
         * Rows count as the same item when their ids match, and they are redrawn only when ==
         * reports a difference.
         */
        override fun areItemsTheSame(oldItem: Property, newItem: Property) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Property, newItem: Property) = oldItem == newItem
    }
}

/*
 * Lists suggestion items, binding the shared suggest view model and one item into each row. The
 * differ matches rows by id and rebinds a row when its name or type changes.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.ItemSuggestProductBinding
import app.model.SuggestItem
import app.search3.SearchSuggestViewModel

/** The product and base-product suggestions (item_suggest_product); a tap selects one. */
class ProductSuggestAdapter(private val viewModel: SearchSuggestViewModel, recyclerView: RecyclerView) :
    LifecycleListAdapter<SuggestItem, ProductSuggestAdapter.Holder>(SuggestDiff(), recyclerView) {

    class Holder(val binding: ItemSuggestProductBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemSuggestProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        setSuggestViewModel(viewModel)
        /**
         * The item goes in whole as the row's product variable, with no cast, unlike the query
         * rows.
         */
        setProductViewModel(getItem(position))
        /**
         * Binds immediately so a recycled row never shows the previous item's values.
         */
        executePendingBindings()
    }

    /**
     * The row id is the item's own id, the same value the differ uses as identity. For this
     * override to compile, that id must be a Long.
     */
    override fun getItemId(position: Int) = getItem(position).id

    private class SuggestDiff : DiffUtil.ItemCallback<SuggestItem>() {
        override fun areItemsTheSame(oldItem: SuggestItem, newItem: SuggestItem) = oldItem.id == newItem.id
        /**
         * A change in any field other than name or type leaves the bound row as it is.
         */
        override fun areContentsTheSame(oldItem: SuggestItem, newItem: SuggestItem) =
            oldItem.name == newItem.name && oldItem.type == newItem.type
    }
}

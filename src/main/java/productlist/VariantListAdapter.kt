/*
 * Shows product variants in a RecyclerView fed by ProductVariantsViewModel. observeVariants ties
 * the adapter to the variants LiveData, and each update is filtered and sorted by price before
 * submitList. The diff callback then works out which rows changed. Each row is bound by a
 * VariantViewHolder, which gets the item and all five view models.
 */
package productlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.VariantListItemBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.cachedata.model.Product
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel

class VariantListAdapter constructor(
    private val variantsViewModel: ProductVariantsViewModel,
    private val notedEntityViewModel: NotedEntityViewModel,
    private val productCompareViewModel: ProductCompareViewModel,
    private val efficiencyLabelViewModel: EfficiencyLabelViewModel,
    private val dealViewModel: DealsViewModel,
    private val recyclerView: RecyclerView
) : LifecycleListAdapter<Product, VariantViewHolder>(VariantDiffCallback(), recyclerView) {

    fun observeVariants() {
        // Nothing is observed if the view tree has no lifecycle owner yet, for example before the
        // RecyclerView is attached.
        recyclerView.findViewTreeLifecycleOwner()?.let {
            variantsViewModel.variants.observe(it, ::applyFilteredSortedList)
        }
    }

    // Variants without a minimum price are hidden; the rest are ordered by that price.
    private fun applyFilteredSortedList(variants: List<Product>?) {
        // A null list is skipped, so the current rows are kept.
        variants?.let {
            // Example: minPrice values 5, null and 3 are submitted as [3, 5].
            submitList(
                variants.filter {
                    it.minPrice != null
                }.sortedWith(VariantPriceComparator())
            )
        }
    }

    fun positionOfId(id: Long): Int {
        // Linear scan of the submitted list; if ids repeat, the first matching index is returned.
        currentList.forEachIndexed { index, item ->
            if (item.id == id) return index
        }
        return RecyclerView.NO_POSITION
    }

    //region RecyclerView methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        val binding = VariantListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Lets layout expressions observe LiveData with the list's lifecycle; this is null if the
        // view tree has none.
        binding.lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
        return VariantViewHolder(binding)
    }

    /**
     * RecyclerView uses this id only when stable ids are enabled.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            variantsViewModel,
            notedEntityViewModel,
            productCompareViewModel,
            efficiencyLabelViewModel,
            dealViewModel)
    }
    //endregion

    private class VariantDiffCallback : DiffUtil.ItemCallback<Product>() {

        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            // The same id marks the same row, so changed content is rebound rather than removed
            // and re-inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            // Product equality decides whether a row needs rebinding.
            return oldItem == newItem
        }
    }

    class VariantPriceComparator : Comparator<Product> {

        override fun compare(p1: Product?, p2: Product?): Int {
            // compareValues puts a null minPrice first, but the filter has already removed those,
            // so only real prices are compared here.
            return compareValues(p1!!.minPrice, p2!!.minPrice)
        }
    }
}

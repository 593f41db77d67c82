/*
 * Shows top products in a RecyclerView and switches between the list and an empty message.
 * observeProducts subscribes to the view model's refreshing data on the recycler view's lifecycle
 * owner and then triggers reload. Each emission goes through updateVisibility into submitList,
 * where ProductDiffCallback matches rows by id and compares contents with ==. Every bound row
 * receives the product plus all five view models, which the adapter only passes through to the
 * view holder.
 */
package app.domain.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.TopBaseProductBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.cachedata.model.TopBaseProduct
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel

class TopProductAdapter(
    private val viewModel: TopProductsViewModel,
    private val notedEntityViewModel: NotedEntityViewModel,
    private val productCompareViewModel: ProductCompareViewModel,
    private val euLabelViewModel: EfficiencyLabelViewModel,
    private val dealViewModel: DealsViewModel,
    private val recyclerView: RecyclerView,
    private val listContainer: View,
    private val emptyMessageContainer: View,
) : LifecycleListAdapter<TopBaseProduct, TopProductViewHolder>(ProductDiffCallback(), recyclerView) {

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopProductViewHolder {
        val binding = TopBaseProductBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).apply {
            // Gives the row binding the recycler view's lifecycle owner so that LiveData used in
            // the layout gets observed; this is null if the view is not yet attached to a tree
            // that has a lifecycle owner.
            lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
        }
        return TopProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TopProductViewHolder, position: Int) {
        holder.bind(
            getItem(position),
            viewModel,
            notedEntityViewModel,
            productCompareViewModel,
            euLabelViewModel,
            dealViewModel,
        )
    }

    /**
     * Linear scan of the current list that returns the first index whose id matches, or
     * NO_POSITION when none does; for example, ids [7, 9] with id 9 give 1.
     */
    fun findPosition(id: Long): Int {
        currentList.forEachIndexed { index, item ->
            if (item.id == id) {
                return index
            }
        }
        return RecyclerView.NO_POSITION
    }

    fun observeProducts() {
        // Only runs when a lifecycle owner is found; otherwise nothing is observed and no reload
        // happens.
        recyclerView.findViewTreeLifecycleOwner()?.also { viewLifecycleOwner ->
            viewModel.refreshing.observe(viewLifecycleOwner) {
                updateVisibility(it)
            }
            viewModel.reload()
        }
    }

    private fun updateVisibility(topBaseProducts: List<TopBaseProduct>?) {
        // A null list and an empty list both clear the adapter and show the empty message in place
        // of the list.
        if (topBaseProducts.isNullOrEmpty()) {
            submitList(null)
            emptyMessageContainer.visibility = View.VISIBLE
            listContainer.visibility = View.GONE
        } else {
            emptyMessageContainer.visibility = View.GONE
            listContainer.visibility = View.VISIBLE
            submitList(topBaseProducts)
        }
    }

    private class ProductDiffCallback : DiffUtil.ItemCallback<TopBaseProduct>() {
        override fun areItemsTheSame(
            oldItem: TopBaseProduct,
            newItem: TopBaseProduct,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: TopBaseProduct,
            newItem: TopBaseProduct,
        ): Boolean {
            return oldItem == newItem
        }
    }
}

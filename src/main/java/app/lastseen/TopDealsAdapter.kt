/*
 * Shows top-deal products in a diffed recycler list. observeDeals subscribes, through the
 * RecyclerView's view-tree lifecycle owner, to the view model's paged result. Each non-null
 * result's hits are submitted as the list. Unlike the other home adapters, this one neither
 * requests a reload nor filters repeated emissions.
 */
package app.lastseen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.TopDealProductItemBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import de.mellatec.android.cachedata.model.TopDealProduct
import de.mellatec.android.cachedata.model.TopDeals

/**
 * Items match by productId. Contents also compare the discount and its hot and top markers, plus
 * the number of efficiency labels. Labels that change while keeping the same count therefore do
 * not rebind the row.
 */
private class TopDealDiffCallback : DiffUtil.ItemCallback<TopDealProduct>() {
    override fun areItemsTheSame(oldItem: TopDealProduct, newItem: TopDealProduct) =
        oldItem.productId == newItem.productId
    override fun areContentsTheSame(oldItem: TopDealProduct, newItem: TopDealProduct) =
        oldItem.getDisplayName() == newItem.getDisplayName() &&
            oldItem.minPrice == newItem.minPrice &&
            oldItem.imageUrl == newItem.imageUrl &&
            oldItem.dealDiscount == newItem.dealDiscount &&
            oldItem.dealDiscountHotMarker == newItem.dealDiscountHotMarker &&
            oldItem.dealDiscountTopMarker == newItem.dealDiscountTopMarker &&
            oldItem.efficiencyLabels.size == newItem.efficiencyLabels.size
}

class TopDealsAdapter(
    private val viewModel: TopDealsViewModel,
    private val euLabelViewModel: EfficiencyLabelViewModel,
    private val dealViewModel: DealsViewModel,
    private val recyclerView: RecyclerView
) : LifecycleListAdapter<TopDealProduct, TopDealViewHolder>(TopDealDiffCallback(), recyclerView) {

    fun observeDeals() {
        // Without a lifecycle owner in the view tree, nothing is observed. Loading is not started
        // here, so the result appears only after the view model's data is loaded elsewhere.
        recyclerView.findViewTreeLifecycleOwner()?.let { owner ->
            viewModel.pagedResultLive.observe(owner) { deals ->
                updateDeals(deals)
            }
        }
    }

    private fun updateDeals(deals: TopDeals?) {
        // A null result is ignored and keeps the current rows. A result whose hits list is empty
        // is submitted and clears the list.
        if (deals != null) {
            submitList(deals.hits)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopDealViewHolder {
        val binding =
            TopDealProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopDealViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // The stable id comes from id, while the diff callback matches items by productId.
        return getItem(position).id.toLong()
    }

    override fun onBindViewHolder(holder: TopDealViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: TopDealViewHolder, position: Int) {
        holder.bind(getItem(position), viewModel, euLabelViewModel, dealViewModel)
    }
}

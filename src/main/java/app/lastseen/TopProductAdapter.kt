/*
 * Shows top base products in a diffed recycler list. observeProducts finds the lifecycle owner in
 * the RecyclerView's view tree, subscribes to the view model's refreshing data with repeats
 * filtered out, and then requests a reload. Non-empty emissions are submitted as they are, and
 * every row is bound with the same three view models.
 */
package app.lastseen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.TopBaseProductItemBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import app.domain.shop.TopProductsViewModel
import de.mellatec.android.cachedata.model.TopBaseProduct

/**
 * Products match by id. Contents count as equal when display name, lowest price and image URL
 * agree, so a change in any other field does not rebind the row.
 */
private class ProductDiffCallback : DiffUtil.ItemCallback<TopBaseProduct>() {
    override fun areItemsTheSame(oldItem: TopBaseProduct, newItem: TopBaseProduct) =
        oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: TopBaseProduct, newItem: TopBaseProduct) =
        oldItem.getDisplayName() == newItem.getDisplayName() &&
            oldItem.minPrice == newItem.minPrice &&
            oldItem.imageUrl == newItem.imageUrl
}

class TopProductAdapter(
    private val viewModel: TopProductsViewModel,
    private val euLabelViewModel: EfficiencyLabelViewModel,
    private val dealViewModel: DealsViewModel,
    private val recyclerView: RecyclerView
) : LifecycleListAdapter<TopBaseProduct, TopProductViewHolder>(
    ProductDiffCallback(),
    recyclerView
) {

    fun observeProducts() {
        recyclerView.findViewTreeLifecycleOwner()?.let { owner ->
            viewModel.refreshing.distinctUntilChanged().observe(owner) { products ->
                updateProducts(products)
            }
            // Called only once an owner exists. Without one, neither the subscription nor the
            // reload happens.
            viewModel.reload()
        }
    }

    private fun updateProducts(products: List<TopBaseProduct>?) {
        // A null or empty emission is skipped, so previously shown products remain instead of
        // being cleared.
        if (!products.isNullOrEmpty()) {
            submitList(products)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopProductViewHolder {
        val binding =
            TopBaseProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TopProductViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // Widens the product id to the Long that RecyclerView expects. It is the same id the diff
        // callback matches on.
        return getItem(position).id.toLong()
    }

    override fun onBindViewHolder(holder: TopProductViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(holder: TopProductViewHolder, position: Int) {
        holder.bind(getItem(position), viewModel, euLabelViewModel, dealViewModel)
    }
}

/*
 * Lists a product's variants in a RecyclerView by observing the view model's variantsLive and
 * handing each list to submitList, which diffs it by product id and equality. observeProducts
 * needs the RecyclerView to be attached to a view tree with a lifecycle owner. Otherwise no owner
 * is found and nothing is observed. Each row binds the view model and its product through
 * VariantViewHolder.
 */
package review

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChooseVariantItemBinding
import de.mellatec.android.cachedata.model.Product
import app.account.ui.LifecycleListAdapter

class VariantAdapter(
    private val viewModel: UserReviewViewModel,
    private val recyclerView: RecyclerView
) :
    LifecycleListAdapter<Product, VariantViewHolder>(ProductDiffCallback(), recyclerView) {

    /**
     * Each call adds a new observer, so it is meant to be called once per attached lifecycle.
     */
    fun observeProducts() {
        recyclerView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            viewModel.variantsLive.observe(lifecycleOwner) { variants ->
                submitProducts(variants)
            }
        }
    }

    private fun submitProducts(products: List<Product>?) {
        submitList(products)
    }

    /**
     * Uses the product id as the row id, the same identity rule the diff callback uses.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    fun bindProduct(holder: VariantViewHolder, position: Int) {
        val item: Product = getItem(position)
        holder.bind(viewModel, item)
    }

    private class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Product, newItem: Product) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        return VariantViewHolder(ChooseVariantItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        bindProduct(holder, position)
    }
}

/*
 * Shows the values of the payment-method search filter as a sorted list of rows. observeFilters
 * subscribes to the view model's availability filters using the RecyclerView's lifecycle owner.
 * Each update picks the payment-method filter, sorts its values and submits them to the list
 * adapter, which diffs rows by id and by equality. Rows are created from the data-binding layout,
 * and each is bound to its value and the shared view model.
 */
package app.domain.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.PaymentMethodSelectionItemBinding
import de.mellatec.android.cachedata.model.search.SearchFilter
import de.mellatec.android.cachedata.model.search.SearchFilterValue

class PaymentMethodAdapter(
    private val viewModel: OfferDetailViewModel,
    private val recyclerView: RecyclerView
) : LifecycleListAdapter<SearchFilterValue, FilterValueViewHolder>(
    ValueDiffCallback(),
    recyclerView
) {
    class ValueComparator : Comparator<SearchFilterValue> {
        /**
         * compareValues sorts ascending by numericSortKey and places a null key before any
         * non-null one; keys 3, 1, 2 give 1, 2, 3.
         */
        override fun compare(o1: SearchFilterValue, o2: SearchFilterValue):
                Int = compareValues(o1.numericSortKey, o2.numericSortKey)
    }

    private class ValueDiffCallback : DiffUtil.ItemCallback<SearchFilterValue>() {
        override fun areContentsTheSame(
            oldItem: SearchFilterValue,
            newItem: SearchFilterValue
        ) = valuesEqual(oldItem, newItem)

        override fun areItemsTheSame(
            oldItem: SearchFilterValue,
            newItem: SearchFilterValue
        ) = idsEqual(oldItem, newItem)

        fun valuesEqual(
            oldItem: SearchFilterValue,
            newItem: SearchFilterValue
        ) = oldItem == newItem

        fun idsEqual(
            oldItem: SearchFilterValue,
            newItem: SearchFilterValue
        ) = oldItem.id == newItem.id
    }

    override fun getItemId(position: Int) = getItem(position).id

    fun observeFilters() {
        // Returns null until the RecyclerView is attached to a lifecycle-owning view tree, in
        // which case nothing is observed, so call this after attachment.
        recyclerView.findViewTreeLifecycleOwner()?.also {
            viewModel.availabilityFilters.observe(
                it,
                ::applyPaymentFilter
            )
        }
    }

    private fun applyPaymentFilter(filters: List<SearchFilter>?) {
        val paymentMethodFilter =
            filters?.firstOrNull { it.filterId == "paymentmethod" }
        // A null filter list, or no filter with that id, submits an empty list, which clears the
        // rows.
        submitList(
            (paymentMethodFilter?.values.orEmpty()).sortedWith(ValueComparator())
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterValueViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return FilterValueViewHolder(
            PaymentMethodSelectionItemBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    fun bindItem(holder: FilterValueViewHolder, position: Int) {
        val filterValue = getItem(position)
        holder.bind(viewModel, filterValue)
    }

    override fun onBindViewHolder(holder: FilterValueViewHolder, position: Int) {
        bindItem(holder, position)
    }
}

/*
 * Shows suggested query records in a list, binding the shared suggest view model and one record
 * into each row. The differ compares rows only by name, so two records with equal names count as
 * one row. Stable ids are switched off.
 */
package search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.LifecycleListAdapter
import app.databinding.FragmentSuggestQueryBinding
import app.model.RecordBase
import app.model.SearchRecord
import app.search3.SearchSuggestViewModel

/** The suggested search terms (item_suggest_query); a tap selects one. */
class GeneralSuggestAdapter(private val viewModel: SearchSuggestViewModel, recyclerView: RecyclerView) :
    LifecycleListAdapter<RecordBase, GeneralSuggestAdapter.Holder>(QueryDiff(), recyclerView, hasStableIds = false) {

    class Holder(val binding: FragmentSuggestQueryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(FragmentSuggestQueryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
        setSuggestion(viewModel)
        /**
         * Each item is cast to SearchRecord. A submitted RecordBase of any other subtype throws
         * ClassCastException at bind.
         */
        setSuggestQuery(getItem(position) as SearchRecord)
        /**
         * Applies the bindings now rather than on the next frame, so a recycled row doesn't show
         * its previous record.
         */
        executePendingBindings()
    }

    private class QueryDiff : DiffUtil.ItemCallback<RecordBase>() {
        override fun areItemsTheSame(oldItem: RecordBase, newItem: RecordBase) = oldItem.name == newItem.name
        /**
         * Content equality is the same name test as identity, so a record that changes only in
         * other fields is not rebound.
         */
        override fun areContentsTheSame(oldItem: RecordBase, newItem: RecordBase) = oldItem.name == newItem.name
    }
}

/*
 * Binds one noted entity row through data binding and opens an overflow popup from the row's more
 * button. bind stores the entity, alert and view models in binding variables. The popup's actions
 * later read the entity and view models back from those variables rather than from captured
 * values, so they always act on whatever this recycled holder was last bound to.
 */
package notes2

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NotedEntityItemBinding
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import app.pricealert.PriceAlertViewModel
import de.mellatec.android.R
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.PriceAlert

class NotedEntityViewHolder(
    private val binding: NotedEntityItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        notedEntity: NotedEntity,
        alert: PriceAlert?,
        notedEntitiesViewModel: NotedEntitiesViewModel,
        noteListViewModel: NotesViewModel,
        priceAlertViewModel: PriceAlertViewModel,
        euLabelViewModel: EfficiencyLabelViewModel,
        dealViewModel: DealsViewModel
    ) {
        binding.notedEntity = notedEntity
        binding.priceAlert = alert
        binding.priceAlertViewModel = notedEntitiesViewModel
        binding.notedEntityViewModel = noteListViewModel
        binding.notedEntityAdapter = priceAlertViewModel
        binding.alert = euLabelViewModel
        binding.formatter = dealViewModel
        binding.moreButton.setOnClickListener(::onViewClicked)
        // Pushes the new values to the views now instead of on the next frame, so a recycled row
        // never briefly shows its previous entity.
        binding.executePendingBindings()
    }

    private fun onViewClicked(view: View) = showPopupMenu(view)

    private fun showPopupMenu(view: View) {

        PopupMenu(view.context, view).apply {
            val showList = menu.add(R.string.menu_show_list)
            // Colours the whole delete label, from 0 to its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps
            // the span from growing if text is inserted at either edge.
            val deleteText = SpannableStringBuilder().apply {
                append(view.context.getString(R.string.menu_delete))
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            view.context,
                            R.color.cgred
                        )
                    ), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val deleteNote = menu.add(deleteText)

            // Items are matched by identity against the MenuItem objects returned from menu.add.
            // Returning true marks the click as handled, and false leaves any other item to
            // default handling.
            setOnMenuItemClickListener { item ->
                when (item) {
                    showList -> {
                        // Null binding variables, as before any bind, make both actions do nothing
                        // but still close the menu.
                        binding.notedEntity?.let {
                            binding.priceAlertViewModel?.postItem(it)
                        }
                        true
                    }

                    deleteNote -> {
                        binding.notedEntity?.let {
                            binding.notedEntityViewModel?.deleteEntity(it)
                        }
                        true
                    }

                    else -> false
                }
            }
            show()
        }
    }
}

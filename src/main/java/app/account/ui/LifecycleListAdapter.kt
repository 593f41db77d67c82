/*
 * Base ListAdapter that, when given a RecyclerView, attaches itself to it and keeps the view
 * tree's lifecycle owner for subclasses. By default it also uses stable ids, turns off change
 * animations and holds back state restoration while the list is empty.
 */
package app.account.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

abstract class LifecycleListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
  diffCallback: DiffUtil.ItemCallback<T>,
  recyclerView: RecyclerView? = null,
  viewLifecycleOwner: LifecycleOwner? = null,
  hasStableIds: Boolean = true,
  preventChangeAnimationOnSelection: Boolean = true,
) :
  ListAdapter<T, VH>(diffCallback) {

  public override fun getItem(index: Int): T = super.getItem(index)

  protected var lifecycleOwner: LifecycleOwner? = null

  init {
    if (preventChangeAnimationOnSelection) {
      setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
      (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }
    // This must come before setAdapter, because an adapter refuses a stable-id change once it has
    // observers.
    setHasStableIds(hasStableIds)
    recyclerView?.setAdapter(this)
    if (recyclerView != null) {
      // Without a recyclerView the owner stays null, so subclasses must handle a null
      // lifecycleOwner.
      this.lifecycleOwner = recyclerView.findViewTreeLifecycleOwner()
    }
  }
}

/*
 * Adds spacing only at the outer ends of a linear list, before the first item and after the last,
 * along the layout's orientation; inner items get no offset.
 */
package app.account.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.dpToPx

class SpacingItemDecoration(dp: Int) : RecyclerView.ItemDecoration() {
  private val spacingRaw = dpToPx(dp)

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    // Requires a LinearLayoutManager or a subclass of it; any other layout manager makes this cast
    // throw.
    val layoutManager = parent.layoutManager as LinearLayoutManager
    val index = parent.getChildAdapterPosition(view)
    val itemCount = parent.adapter!!.itemCount

    // With a single item, index 0 takes this branch, so only the leading edge gets spacing and the
    // trailing edge gets none.
    if (index == 0) {
      when (layoutManager.orientation) {
        LinearLayoutManager.HORIZONTAL -> {
          outRect.left = spacingRaw
        }
        LinearLayoutManager.VERTICAL -> {
          outRect.top = spacingRaw
        }
      }
    } else if (index == itemCount - 1) {
      when (layoutManager.orientation) {
        LinearLayoutManager.HORIZONTAL -> {
          outRect.right = spacingRaw
        }
        LinearLayoutManager.VERTICAL -> {
          outRect.bottom = spacingRaw
        }
      }
    }
  }

  companion object {
    @JvmStatic
    fun create(paddingDp: Int): SpacingItemDecoration {
      return SpacingItemDecoration(paddingDp)
    }
  }

}

package de.mellatec.android.ui.util

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A [SwipeRefreshLayout] which is able to detect if an explicit child view is scrolled up, so the user is able
 * to scroll child up instead of receiving swipe refresh events.
 */
class ScrollChildSwipeRefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    /**
     * The view which can scroll up (i.e. a [androidx.recyclerview.widget.RecyclerView])
     */
    var scrollUpChild: View? = null

    /**
     * A non-null scrollUpChild that can still scroll up (direction -1) blocks the refresh gesture;
     * only without a child does the default check apply.
     */
    override fun canChildScrollUp(): Boolean {
        return scrollUpChild?.canScrollVertically(-1) ?: super.canChildScrollUp()
    }
}

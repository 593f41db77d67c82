/*
 * Builds the navigation actions that lead from the search filter list to its three filter editors.
 * The constructor is private, so the companion factories are the only way to get one. Each returns
 * a NavDirections with an action id, and the multilist and range actions also carry the chosen
 * filter id in their bundle.
 */
package de.mellatec.android.ui.search.filter

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.mellatec.android.R

class SearchFilterFragmentDirections private constructor() {
  /**
   * Data class, so two directions with the same filter id compare equal.
   */
  private data class ActionSearchresultFilterToMultilistFilter(
    private val searchFilterId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchresult_filter_to_multilist_filter

    /**
     * A new Bundle is built on every read. The "searchFilterId" key must match the argument name
     * the target destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("searchFilterId", this.searchFilterId)
        return result
      }
  }

  private data class ActionSearchresultFilterToRangeFilter(
    private val searchFilterId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_searchresult_filter_to_range_filter

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("searchFilterId", this.searchFilterId)
        return result
      }
  }

  companion object {
    public fun toMultilistFilterAction(searchFilterId: String): NavDirections =
        ActionSearchresultFilterToMultilistFilter(searchFilterId)

    /**
     * The price editor takes no arguments, so a plain action-only direction is enough.
     */
    public fun toPriceFilterAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_searchresult_filter_to_price_filter)

    public fun toRangeFilterAction(searchFilterId: String): NavDirections =
        ActionSearchresultFilterToRangeFilter(searchFilterId)
  }
}

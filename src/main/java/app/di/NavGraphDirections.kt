/*
 * Builds the NavDirections objects for the app's global navigation actions. Each companion method
 * returns an object whose actionId a navigation controller uses to pick a destination and whose
 * arguments it passes along. Only the search action needs a custom class, the private
 * SearchResultAction, which turns its query and flag into a Bundle. Its value equality means two
 * searches with the same query and flag are treated as the same direction.
 */
package app.di

import android.os.Bundle
import de.mellatec.android.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Factory for global navigation actions. All but the search action wrap only a destination id in
 * ActionOnlyNavDirections and carry no arguments.
 */
public abstract class NavGraphDirections {
  public companion object Factory {
    public fun categoriesAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_categories)

    public fun scanHistoryAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_scan_history)

    public fun productCompareAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_product_compare)

    public fun productCompareSheetAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_product_compare_sheet)

    public fun loginAction(): NavDirections = ActionOnlyNavDirections(R.id.action_global_login)

    public fun appSettingsAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_app_settings)

    /**
     * The flag defaults to false, so searchAction("milk") produces arguments with searchQuery
     * "milk" and isSelectedTextSearch false.
     */
    public fun searchAction(searchQuery: String, isSelectedTextSearch: Boolean = false): NavDirections =
        SearchResultAction(searchQuery, isSelectedTextSearch)
  }

  private class SearchResultAction(private val searchQuery: String, private val
      isSelectedTextSearch: Boolean) : NavDirections {
    override val actionId: Int = R.id.action_global_searchresult

    // Navigation arguments
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("searchQuery", this.searchQuery)
      result.putBoolean("isSelectedTextSearch", this.isSelectedTextSearch)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Any object that is not a SearchResultAction is unequal, even an ActionOnlyNavDirections
      // with the same action id.
      if (other == null || other !is SearchResultAction) {
        return false
      }
      if (this.searchQuery != other.searchQuery) {
        return false
      }
      if (this.isSelectedTextSearch != other.isSelectedTextSearch) {
        return false
      }
      return true
    }

    /**
     * Both fields are folded in with the usual 31 multiplier, so actions that equals treats as
     * equal also hash equally.
     */
    override fun hashCode(): Int {
      var result = searchQuery.hashCode()
      result = 31 * result + isSelectedTextSearch.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionGlobalSearchresult(searchQuery=${this.searchQuery}, isSelectedTextSearch=${this.isSelectedTextSearch})"
  }
}

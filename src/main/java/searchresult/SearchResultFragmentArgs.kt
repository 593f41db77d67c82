/*
 * Builds the search result page's arguments from a Bundle. The query is required, and the
 * selected-text flag falls back to false.
 */
package searchresult

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of page_searchresult (SearchResultFragment), as Safe Args generates them. */
data class SearchResultFragmentArgs(
    val searchQuery: String,
    val isSelectedTextSearch: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchResultFragmentArgs {
            bundle.classLoader = SearchResultFragmentArgs::class.java.classLoader
            // getString gives null both for an absent key and for a stored null, so either case
            // throws IllegalArgumentException.
            val searchQuery = bundle.getString("searchQuery")
                ?: throw IllegalArgumentException("Required argument \"searchQuery\" is missing and does not have an android:defaultValue")
            // An absent isSelectedTextSearch reads as false, the same as the constructor's
            // default.
            return SearchResultFragmentArgs(searchQuery, bundle.getBoolean("isSelectedTextSearch", false))
        }
    }
}

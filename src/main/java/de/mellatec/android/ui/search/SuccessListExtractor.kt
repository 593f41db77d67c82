/*
 * Turns a Result into its success value cast to a RecentSearch list, or null otherwise.
 */
package de.mellatec.android.ui.search

import common.Result
import de.mellatec.android.userdata.model.RecentSearch

internal class SuccessListExtractor : (Result<*>) -> List<RecentSearch?>? {
    override fun invoke(r: Result<*>): List<RecentSearch?>? {
        return (if (r is Result.Success) r.value as List<RecentSearch?> else null)
    }
}

/*
 * Builds OfferDetailViewModel2 from dependencies captured at construction, for use with
 * ViewModelProvider.
 */
package app.domain.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsWrapper
import app.notes.LastSeenRepository
import app.repository.OfferRepository2
import notes2.NotesViewModel as NoteListViewModel
import notes2.NotedEntityViewModel

class OfferDetailViewModelFactory(
    private val args: OfferDetailFragmentArgs,
    private val notedEntityViewModel: NotedEntityViewModel,
    private val noteListViewModel: NoteListViewModel,
    private val offerRepository: OfferRepository2,
    private val lastSeenRepository: LastSeenRepository,
    private val analyticsWrapper: AnalyticsWrapper
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored and the result is cast unchecked, so callers must request
     * OfferDetailViewModel2 or a supertype; any other class fails with ClassCastException where
     * the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        OfferDetailViewModel2(
            args,
            notedEntityViewModel,
            noteListViewModel,
            offerRepository,
            lastSeenRepository,
            analyticsWrapper
        ) as T
}

package de.mellatec.android.ui.notepad

import androidx.lifecycle.LiveData
import app.data.Event
import app.databinding.NotedEntitiesFragmentBinding
import app.domain.product.EfficiencyLabelViewModel
import app.pricealert.PriceAlertViewModel
import de.mellatec.android.userdata.model.NotedEntity
import notes2.NotedEntitiesViewModel
import notes2.NotesViewModel

// The names the noted-entities screen calls, on the members that do that work.

/** Shows the entries of the named list ("" is the default list). */
internal fun NotesViewModel.setListName(listName: String) = selectNoteList(listName)

/** The id of an entry just deleted from the list. */
internal val NotesViewModel.entityUpdated: LiveData<Event<Long>> get() = deleteEvent

/** Reloads the list from the store, syncing it first. */
internal fun NotedEntitiesViewModel.loadEntities() = reload()

/** The list as the store delivers it; observing it keeps the load running. */
internal val NotedEntitiesViewModel.priceAlerts get() = refreshing

@Suppress("UNCHECKED_CAST")
internal val EfficiencyLabelViewModel.imageClicked get() = results as LiveData<Event<String>>

internal val PriceAlertViewModel.priceAlert get() = pagedResultLive
internal val PriceAlertViewModel.priceAlertAdded get() = savedAlertLive
internal val PriceAlertViewModel.priceAlertRemoved get() = deletedAlertLive

internal val NotedEntity.displayName get() = getDisplayName()

internal val NotedEntitiesFragmentBinding.refreshLayout get() = swipeRefreshLayout
internal val NotedEntitiesFragmentBinding.notedEntities get() = entityRecyclerView
internal val NotedEntitiesFragmentBinding.emptyMessageContainer get() = rootLayout

/*
 * Shows the user's noted entities in a refreshable list, opens an item's detail screen on click,
 * deletes an entity after a confirmation dialog, and opens the price alert screen for an item.
 * onCreateView inflates the binding and passes the list name from the navigation arguments to the
 * list view model. onViewCreated then sets up the snackbar, the recycler view, the refresh layout
 * and the event observers, in that order. Cached price alerts are loaded once into a map keyed by
 * object id. That map goes to the adapter and is updated in place when alerts are added or
 * removed, so only the affected row is redrawn.
 */
package de.mellatec.android.ui.notepad

import app.analytics.AnalyticsWrapper
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.NotedEntitiesFragmentBinding
import de.mellatec.android.R
import de.mellatec.android.mobileapi.community.ObjectSpec
import de.mellatec.android.userdata.model.NotedEntity
import de.mellatec.android.userdata.model.PriceAlert
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import app.domain.product.showImage
import app.data.EventObserver
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notes2.HiltNotedEntitiesFragmentBase
import notes2.NotesViewModel as NoteListViewModel
import notes2.NotedEntitiesFragmentArgs
import notes2.NotedEntitiesViewModel
import notes2.NotedEntityAdapter
import app.pricealert.PriceAlertViewModel
import app.pricealert.PriceAlertViewModelFactory
import app.notes.AccountRepository
import app.notes.PriceAlertRepository as DeviceTokenRepository
import app.notes.NotedEntityRepository
import app.notes.PriceAlertRepositoryImpl
import app.ui.dialog.observeSnackbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.Event
import app.ui.dialog.setupRefreshLayout

@AndroidEntryPoint
class NotedEntitiesFragment : HiltNotedEntitiesFragmentBase() {
	private val args: NotedEntitiesFragmentArgs by navArgs()

	private val notedEntityViewModel: NotedEntitiesViewModel by viewModels()
	private val noteViewModel: NoteListViewModel by viewModels()
	private val searchViewModel: EfficiencyLabelViewModel by viewModels()
	private val favoriteViewModel: DealsViewModel by viewModels()

	@Inject
	lateinit var priceAlertRepository: PriceAlertRepositoryImpl
	@Inject
	lateinit var notedEntityRepository: NotedEntityRepository
	@Inject
	lateinit var loginRepository: AccountRepository
	@Inject
	lateinit var deviceTokenRepository: DeviceTokenRepository
	@Inject
	lateinit var analyticsWrapper: AnalyticsWrapper
	/**
	 * This view model is scoped to the activity, so the factory runs only when the activity has no
	 * instance yet. It captures the noteViewModel of the fragment that created it.
	 */
	private val priceAlertViewModel: PriceAlertViewModel by activityViewModels {
		PriceAlertViewModelFactory(noteViewModel, priceAlertRepository, notedEntityRepository, loginRepository, deviceTokenRepository, analyticsWrapper)
	}

	private lateinit var binding: NotedEntitiesFragmentBinding

	/**
	 * Kept as a field so that loadUser can remove this same instance before adding it again. After
	 * any busy-to-false change, the entity list is refreshed.
	 */
	private val busyObserver = Observer<Boolean> {
		if (it.not())
			notedEntityViewModel.refresh()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = NotedEntitiesFragmentBinding.inflate(inflater, container, false)
		binding.fragment = this
		binding.entityListViewModel = noteViewModel
		binding.noteViewModel = notedEntityViewModel
		setupToolbar(binding.toolbarLayout.toolbar)

		// The list named "Favoriten" is passed on as an empty name; any other name goes through
		// unchanged.
		val listName = if (args.listName == "Favoriten") "" else args.listName
		noteViewModel.setListName(listName)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// This is set before any observers are added, so that binding expressions follow the
		// view's lifecycle rather than the fragment's.
		binding.lifecycleOwner = viewLifecycleOwner
		setupLoadingView()
		setupRecyclerView()
		setupRefreshLayout(binding.refreshLayout, binding.notedEntities)
		observeEvents()
		observeViewModels()
	}

	/**
	 * Called each time we should put up the selection UI for a price alert.
	 */
	private fun addPriceAlert(objectId: Long, objectType: String) {
		// The method does nothing if no page is loaded or if no entity matches both the id and the
		// type.
		val noteList = noteViewModel.pagedResultLive.value ?: return
		val entity = noteList.notedEntities?.find { it.objectId == objectId && it.objectType == objectType } ?: return
		// The minimum price is truncated, and it becomes the highest selectable threshold; a
		// missing price gives 0.
		val lockPrice = entity.minPrice?.toInt() ?: 0

		val existingPriceAlert = priceAlertViewModel.priceAlert.value
		// the existing alert's threshold, else 90 % of the current minimum price
		val startPrice = existingPriceAlert?.thresholdPrice?.toInt()
			?: entity.minPrice?.let { (it * 0.9f).toInt() }
			?: 0

		// For example, a minPrice of 199.99 with no current alert gives maxThreshold 199. The
		// currentThreshold is 179, because 199.99 × 0.9 = 179.991 is truncated.
		navigateTo(
			NotedEntitiesFragmentDirections.actionNotedEntitiesToPriceAlert(
				itemId = objectId,
				itemType = entity.objectType,
				itemName = entity.displayName ?: "",
				itemCategory = entity.category ?: "",
				itemPrice = entity.minPrice ?: 0f,
				itemOfferCount = entity.offerCount,
				itemImageUrl = entity.imageUrl,
				minThreshold = 1,
				maxThreshold = lockPrice,
				currentThreshold = startPrice,
			)
		)
	}

	private fun openEntity(id: Long, type: String) {
		// Only the three listed type strings navigate; any other type maps to null, and nothing
		// happens.
		val dir = when (type) {
			"product" -> NotedEntitiesFragmentDirections.actionNotedEntitiesToPagePsbDetail(id.toString())
			"offer" -> NotedEntitiesFragmentDirections.actionNotedEntitiesToOfferDetail(offerId = id, freeOffer = true)
			"baseproduct" -> NotedEntitiesFragmentDirections.actionNotedEntitiesToPageBspDetail(id.toString())
			else -> null
		}
		dir?.let { navigateTo(it) }
	}

	private fun observeViewModels() {
		// Any update event redraws the whole list; the Long payload is ignored.
		noteViewModel.entityUpdated.observe(viewLifecycleOwner, EventObserver<Long> {
			refreshAdapter()
		})
		searchViewModel.imageClicked.observe(viewLifecycleOwner, EventObserver(::openImage))
	}

	private fun refreshAdapter() {
		binding.notedEntities.adapter?.notifyDataSetChanged()
	}

	private fun openImage(imageUrl: String) {
		showImage(requireActivity(), imageUrl)
	}

	private fun setupRecyclerView() {
		val entityRecyclerView = binding.notedEntities
		val emptyMessageLayout = binding.emptyMessageContainer

		// This blocks the calling thread until the cached alerts are loaded, so the adapter is
		// built with a filled map. If object ids repeat, the last alert for each id wins.
		val cache = runBlocking {
			(priceAlertRepository.loadCached() as List<PriceAlert>)
				.associateBy { it.objectId }
				// mutable copy, updated when alerts are added or removed
				.toMutableMap()
		}

		val adapter = NotedEntityAdapter(
			notedEntitiesViewModel = notedEntityViewModel,
			euLabelViewModel = searchViewModel,
			dealViewModel = favoriteViewModel,
			noteListViewModel = noteViewModel,
			priceAlertViewModel = priceAlertViewModel,
			recyclerView = entityRecyclerView,
			listContainer = entityRecyclerView,
			emptyMessageContainer = emptyMessageLayout,
			priceAlerts = cache
		)

		adapter.observeEntities()

		// observed only to keep the source active
		notedEntityViewModel.priceAlerts.observe(viewLifecycleOwner) { }

		notedEntityViewModel.loadEntities()

		priceAlertViewModel.priceAlertAdded.observe(viewLifecycleOwner, EventObserver {
			// Rows are matched by objectId alone. When the object is not in the adapter's current
			// list, the index is -1 and no row is redrawn, but the map still keeps the alert.
			cache[it.objectId] = it
			val index = adapter.currentList.indexOfFirst { entity -> entity.objectId == it.objectId }
			if (index >= 0) {
				adapter.notifyItemChanged(index)
			}
		})

		priceAlertViewModel.priceAlertRemoved.observe(viewLifecycleOwner, EventObserver {
			// This is the mirror of the add handler: the alert leaves the shared map, and the
			// matching row is redrawn so it no longer shows the alert.
			cache.remove(it.objectId)
			val index = adapter.currentList.indexOfFirst { entity -> entity.objectId == it.objectId }
			if (index >= 0) {
				adapter.notifyItemChanged(index)
			}
		})
	}

	private fun observeEvents() {
		// Clicks open details, the note list's priceAlertEvent asks for a delete confirmation, and
		// openItemLive starts the price alert flow.
		notedEntityViewModel.events.observe(viewLifecycleOwner, EventObserver(::onEntityClicked))
		noteViewModel.priceAlertEvent.observe(viewLifecycleOwner, EventObserver(::onDeleteRequested))
		priceAlertViewModel.openItemLive.observe(viewLifecycleOwner, EventObserver(::onObjectSpecChanged))
	}

	private fun onEntityClicked(entity: NotedEntity) {
		// Go to the corresponding object detail
		openEntity(entity.objectId, entity.objectType)
	}

	private fun onDeleteRequested(entity: NotedEntity) {
		showDeleteDialog(entity)
	}

	private fun onObjectSpecChanged(objectSpec: ObjectSpec) {
		addPriceAlert(objectSpec.objectId, objectSpec.objectType)
	}

	private fun setupLoadingView() {
		view?.let {
			// The cast changes the declared type of snackbarMessage to the one that
			// observeSnackbar takes.
			@Suppress("UNCHECKED_CAST") it.observeSnackbar(viewLifecycleOwner, notedEntityViewModel.snackbarMessage as LiveData<Event<Int?>>, -1)
		}
	}

	private fun showDeleteDialog(noteEntity: NotedEntity) {
		// No dialog is shown when the fragment has no activity or when the activity is finishing.
		val activityNotNull: Activity = activity ?: return
		// check if activity is valid
		if (!activityNotNull.isFinishing) {
			MaterialAlertDialogBuilder(requireContext())
				.setTitle(R.string.delete_noted_dialog_title)
				.setMessage(R.string.delete_noted_dialog_description)
				.setNegativeButton(R.string.cancel) { dialog, _ -> dismissDialog(dialog) }
				.setPositiveButton(R.string.delete_noted_btn) { _, _ -> deleteEntity(noteEntity) }
				.create()
				.show()
		}
	}

	private fun dismissDialog(dialog: DialogInterface) {
		dialog.dismiss()
	}

	private fun deleteEntity(noteEntity: NotedEntity) {
		noteViewModel.deleteEntity(noteEntity)
	}

	fun loadUser() {
		lifecycleScope.launch {
			// The user lookup runs in lifecycleScope, so it is cancelled if the fragment is
			// destroyed.
			val user = loginRepository.getLoggedInUser()
			// When no one is logged in or the user has no auth token, only the entity view model
			// is refreshed.
			if (user == null || user.hasAuthToken().not()) {
				notedEntityViewModel.refresh()
			} else {
				noteViewModel.refresh()
				// Removing the observer before observing keeps a single registration when loadUser
				// is called more than once.
				noteViewModel.busy.removeObserver(busyObserver)
				noteViewModel.busy.observe(viewLifecycleOwner, busyObserver)
			}
		}
	}
}

/*
 * Shows the last-seen entities in a list with a toolbar, pull-to-refresh and snackbar messages,
 * and turns events from several view models into navigation or row refreshes. The binding is
 * created in onCreateView. onViewCreated then sets the view lifecycle as its owner before the
 * adapter and observers are attached, so every subscription ends with the view. Clicks on
 * last-seen entities and search hits open detail or chooser screens. Deletions, toggles and
 * back-stack results rebind the affected row by id. Image results open fullscreen.
 */
package de.mellatec.android.ui.lastseen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.cachedata.model.search.SearchHit
import de.mellatec.android.userdata.model.LastSeenEntity
import app.data.EventObserver
import app.databinding.FragmentLastSeenEntitiesBinding
import app.di.NavGraphDirections
import app.domain.deal.DealsViewModel
import app.domain.product.EfficiencyLabelViewModel
import app.domain.product.showImage
import app.ui.dialog.observeSnackbar
import app.ui.dialog.setupRefreshLayout
import lastseen.BaseFragment
import lastseen.LastSeenAdapter
import lastseen.LastSeenViewModel
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel

@AndroidEntryPoint
class LastSeenEntitiesFragment : BaseFragment() {

    /**
     * Scoped to this fragment, whereas entitiesViewModel comes from activityViewModels and is
     * shared with other fragments of the same activity.
     */
    private val lastSeenViewModel: LastSeenViewModel by viewModels()
    private val entitiesViewModel: ProductCompareViewModel by activityViewModels()
    private val searchViewModel: NotedEntityViewModel by viewModels()
    private val navigationViewModel: EfficiencyLabelViewModel by viewModels()
    private val selectionViewModel: DealsViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLastSeenEntitiesBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLastSeenEntitiesBinding.inflate(inflater, container, false).apply {
            viewModel = lastSeenViewModel
        }

        setupToolbar(binding.toolbarLayout.toolbar)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets LiveData bound in the layout update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        showMessage()

        setUpList()
        setupRefreshLayout(binding.refreshLayout, binding.lastseenEntities)
        observeLastSeenEntities()
        observeSelections()
    }

    private fun setUpList() {
        with(binding) {
            // The list itself is also passed as the container for the empty state
            LastSeenAdapter(
                lastSeenViewModel = lastSeenViewModel,
                searchViewModel,
                entitiesViewModel,
                navigationViewModel,
                selectionViewModel,
                recyclerView = lastseenEntities,
                listContainer = lastseenEntities,
                emptyMessageContainer = emptyMessageContainer
            ).observeItems()
        }
    }

    private fun observeLastSeenEntities() {
        with(lastSeenViewModel) {
            events.observe(viewLifecycleOwner, EventObserver { handleLastSeenClick(it) })
        }
        with(searchViewModel) {
            // The payload is observed as Any? and cast, so anything other than a SearchHit throws
            // ClassCastException here.
            messageEvents.observe(viewLifecycleOwner, EventObserver<Any?> { handleSearchHitClick(it as SearchHit) })
        }
        with(entitiesViewModel) {
            addedEvents.observe(viewLifecycleOwner, EventObserver { handleActionClick(it) })
        }
    }

    private fun handleLastSeenClick(lastSeenEntity: LastSeenEntity) {
        navigateToEntity(lastSeenEntity.objectId, lastSeenEntity.objectType)
    }

    private fun handleSearchHitClick(searchHit: SearchHit) {
        navigateToSearchHit(searchHit)
    }

    /**
     * The event carries no data; every such event opens the product compare.
     */
    private fun handleActionClick(it: Unit) {
        navigateToHome()
    }

    /**
     * view is only non-null after onCreateView returns, which holds here because this runs from
     * onViewCreated.
     */
    private fun showMessage() = view?.observeSnackbar(
        lifecycleOwner = viewLifecycleOwner,
        snackbarEvent = lastSeenViewModel.snackbarMessage,
        -1
    )

    private fun navigateToSearchHit(hit: SearchHit) {
        // Nullable hit fields get defaults before going into the navigation arguments: a missing
        // name or category becomes an empty string and a missing minPrice becomes 0f.
        navigateTo(
            LastSeenEntitiesFragmentDirections.toNoteListChooser(
                hit.objectId,
                hit.docType,
                hit.name.orEmpty(),
                hit.category ?: "",
                hit.minPrice ?: 0f,
                hit.imageUrl,
                hit.offerCount,
                itemEfficiencyLabelImageUrl = hit.efficiencyLabelImageUrl
            )
        )
    }

    private fun navigateToEntity(id: Long, type: String?) {
        // For example, type "offer" with id 42 gives toOfferDetail(42, true), while "product"
        // passes "42" as a string. A null or unknown type yields null, so nothing is navigated.
        val directions = when (type) {
            "baseproduct" -> LastSeenEntitiesFragmentDirections.toPageBspDetail(id.toString())
            "offer" -> LastSeenEntitiesFragmentDirections.toOfferDetail(id, true)
            "product" -> LastSeenEntitiesFragmentDirections.toPagePsbDetail(id.toString())
            else -> null
        }
        if (directions != null) {
            navigateTo(directions)
        }
    }

    private fun navigateToHome() =
        navigateTo(NavGraphDirections.productCompareAction())

    private fun observeSelections() {
        // Reads a result that another destination writes under this key into this entry's saved
        // state. If there is no current entry, nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Long>("LIST_CHOSEN_FOR")
            ?.observe(viewLifecycleOwner, {
                removeItemById(it)
            })

        with(searchViewModel) {
            deleteEvents.observe(viewLifecycleOwner, EventObserver {
                removeEntityItem(it)
            })
        }
        with(entitiesViewModel) {
            toggledIdEvents.observe(viewLifecycleOwner, EventObserver {
                removeItemById(it)
            })
        }
        with(navigationViewModel) {
            results.observe(viewLifecycleOwner, EventObserver<String> { showImageFullscreen(it) })
        }
    }

    private fun showImageFullscreen(imageUrl: String) =
        showImage(requireActivity(), imageUrl)

    private fun removeEntityItem(id: Long) {
        // The cast requires the list's adapter to be a LastSeenAdapter. indexOfId returns -1 for
        // an unknown id, and then no row is notified.
        with(binding.lastseenEntities.adapter as LastSeenAdapter) {
            indexOfId(id).apply {
                if (this != -1) {
                    notifyItemChanged(this)
                }
            }
        }
    }

    private fun removeItemById(id: Long) {
        // notifyItemChanged rebinds the matching row in place; the list keeps the same number of
        // items.
        with(binding.lastseenEntities.adapter as LastSeenAdapter) {
            indexOfId(id).apply {
                if (this != -1) {
                    notifyItemChanged(this)
                }
            }
        }
    }
}

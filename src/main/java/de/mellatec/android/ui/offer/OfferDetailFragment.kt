/*
 * Shows the detail page for one offer as Compose content inside a fragment, picking a free-offer
 * layout or a product-offer layout from the navigation arguments. The offer view model is scoped
 * to this fragment and built by a factory from the nav args, three activity-scoped view models and
 * the injected repositories, so note and compare state is shared with other screens of the
 * activity. The offer is requested on first creation and refreshed on every resume. The
 * composition renders the busy, offer, note and compare state, while one-shot view model events,
 * observed once the view exists, become navigation, browser or share actions that read the
 * currently loaded offer.
 */
package de.mellatec.android.ui.offer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsWrapper
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.cachedata.model.Offer
import app.data.EventObserver
import app.notes.LastSeenRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.di.NavGraphDirections
import productcompare.ProductCompareViewModel
import app.domain.filter.OfferDetailFragmentArgs
import app.domain.filter.OfferDetailViewModel2
import app.domain.filter.OfferDetailViewModelFactory
import app.domain.filter.OfferHelper
import offer.Hilt_OfferDetailFragment
import offer.compose.FreeOfferDetailPage
import offer.compose.ProductOfferDetailPage
import app.repository.OfferRepository2
import app.ui.dialog.UrlOpener
import app.ui.dialog.observeSnackbar
import notes2.NotedEntityViewModel
import notes2.NotesViewModel

@AndroidEntryPoint
class OfferDetailFragment : Hilt_OfferDetailFragment() {
    @Inject lateinit var offerRepository: OfferRepository2
    @Inject lateinit var lastSeenRepository: LastSeenRepository
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    private val navArgs: OfferDetailFragmentArgs by navArgs()
    private val notedEntityViewModel: NotedEntityViewModel by activityViewModels()
    private val notesViewModel: NotesViewModel by activityViewModels()
    private val productCompareViewModel: ProductCompareViewModel by activityViewModels()
    /**
     * Created lazily on first access, which is the request in onCreate; the factory hands the
     * activity-scoped note view models to it, so both screens act on the same shared note state.
     */
    private val offerViewModel: OfferDetailViewModel2 by viewModels {
        OfferDetailViewModelFactory(
            navArgs,
            notedEntityViewModel,
            notesViewModel,
            offerRepository,
            lastSeenRepository,
            analyticsWrapper
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means first creation; after recreation the fragment-scoped view model
        // survives with its data, so the initial requests are not repeated.
        if (savedInstanceState == null) {
            offerViewModel.requestItem(navArgs.offerId)
            notedEntityViewModel.requestItem(navArgs.offerId)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        navGraphState: Bundle?
    ): View =
        ComposeView(requireActivity()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so the content is
            // torn down with the view while the fragment itself may stay on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Starts as true before the LiveData first emits, so the page shows as refreshing
                // until the first load reports its state.
                val busy by offerViewModel.busy.observeAsState(true)
                val pullRefreshState = rememberPullRefreshState(busy, onRefresh = { offerViewModel.refresh() })
                val isFreeOffer = navArgs.freeOffer
                val offerData by offerViewModel.pagedResultLive.observeAsState()
                val isOnNotepad by notedEntityViewModel.hasNoteLiveData.observeAsState(false)
                // True while this offer id is in the compare list; collection pauses when the
                // lifecycle drops below started.
                val isNoted by productCompareViewModel.isInCompareFlow(navArgs.offerId).collectAsStateWithLifecycle()
                if (isFreeOffer) {
                    FreeOfferDetailPage(
                        offerData,
                        offerData?.shopData?.target,
                        ::navigateBack,
                        offerViewModel::goBack,
                        isOnNotepad,
                        offerViewModel::syncNoteState,
                        isNoted,
                        {
                            // Reads the LiveData value at click time rather than the composed
                            // offerData, so a click before the offer loads does nothing.
                            offerViewModel.pagedResultLive.value?.let {
                                productCompareViewModel.addProduct(it.id, "offer", it.name.orEmpty(), it.imageUrl)
                            }
                        },
                        { offerViewModel.pagedResultLive.value?.let { offerViewModel.openOfferUrl(it) } },
                        offerViewModel::notifyNoteChanged,
                        offerViewModel::retry,
                        pullRefreshState,
                        isRefreshing = busy,
                    )
                } else {
                    ProductOfferDetailPage(
                        offerData,
                        offerData?.shopData?.target,
                        ::navigateBack,
                        { offerViewModel.pagedResultLive.value?.let { offerViewModel.openOfferUrl(it) } },
                        offerViewModel::notifyNoteChanged,
                        offerViewModel::retry,
                        pullRefreshState,
                        isRefreshing = busy,
                    )
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so an initial show gets both the onCreate
        // request and this refresh.
        offerViewModel.refresh()
        // The activity's note view model follows this offer again after another item was shown.
        if (notedEntityViewModel.idLive.value != navArgs.offerId) notedEntityViewModel.requestItem(navArgs.offerId)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        bindLoadingStates()
        observeViewModels()
        observeShopState()
    }

    private fun bindLoadingStates() {
        // Each of the three view models' snackbar messages is shown on this fragment's view and
        // stops with the view lifecycle.
        view?.observeSnackbar(
            viewLifecycleOwner,
            offerViewModel.snackbarMessage,
            -1
        )
        view?.observeSnackbar(
            viewLifecycleOwner,
            notesViewModel.snackbarMessage,
            -1
        )
        view?.observeSnackbar(
            viewLifecycleOwner,
            notedEntityViewModel.snackbarMessage,
            -1
        )
    }

    private fun observeShopState() {
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and are
        // not stacked up again when it is recreated from the back stack.
        offerViewModel.backEvent.observe(viewLifecycleOwner, EventObserver { openProduct() })
        offerViewModel.offerUrlEvent.observe(viewLifecycleOwner, EventObserver(::showShareDialog))
        offerViewModel.retryEvent.observe(viewLifecycleOwner, EventObserver { openShop() })
        offerViewModel.noteEvent.observe(viewLifecycleOwner, EventObserver { openReviewInBrowser() })
        notesViewModel.entityEvent.observe(viewLifecycleOwner, EventObserver(::openPriceAlert))
        productCompareViewModel.addedEvents.observe(viewLifecycleOwner, EventObserver { openOfferRoot() })
    }

    private fun observeViewModels() {
        // The no-op handlers only keep these LiveData active; a LiveData with no active observer
        // does not run its upstream work, so the emitted values are discarded here.
        offerViewModel.offerLoaded.observe(viewLifecycleOwner, ::ignoreUnit)
        offerViewModel.debouncedOfferData.observe(viewLifecycleOwner, ::ignoreJob)
    }

    private fun openProduct() {
        val offer = offerViewModel.pagedResultLive.value
        // Both fields are required by the category route, so the back event does nothing until the
        // offer has them.
        if (offer != null && offer.categoryId != null && offer.category != null) {
            navigateTo(OfferDetailFragmentDirections.actionToLeafCategory(offer.categoryId!!, offer.category!!))
        }
    }

    private fun openShop() {
        val offer = offerViewModel.pagedResultLive.value
        // Nothing happens without a shop id. The analytics call runs in the activity's scope so it
        // can outlive this fragment after navigation; the shop passed may be null, and any
        // exception from it is swallowed so it never blocks navigation, which proceeds at once
        // without waiting for it.
        offer?.shopId?.let {
            val shop = offerViewModel.pagedResultLive.value?.shopData?.target
            requireActivity().lifecycleScope.launch {
                try {
                    analyticsWrapper.loadShopDetails(shop)
                } catch (e: Exception) {
                    // ignore
                }
            }
            // The route takes the shop id as a string.
            navigateTo(OfferDetailFragmentDirections.actionToPageShopReviews(it.toString()))
        }
    }

    private fun openReviewInBrowser() {
        val offer = offerViewModel.pagedResultLive.value
        // Opens the shop's review page in a browser with the shop id in the path; without a loaded
        // offer or shop id nothing opens.
        offer?.shopId?.let {
            UrlOpener.openUrl(
                requireContext(),
                "https://www.pricecompare.example/shops/review/$it?app=android"
            )
        }
    }

    private fun showShareDialog(offer: Offer) {
        OfferHelper.openOffer(requireActivity(), offer, analyticsWrapper)
    }

    private fun openPriceAlert(offerId: Long) {
        // Nothing happens if the offer has not loaded yet. A missing name or category is passed
        // as an empty string.
        val offer = offerViewModel.pagedResultLive.value ?: return
        // The id comes from the notes event, not from the loaded offer, while the other fields
        // come from the offer; for example an offer with no name and category null passes an empty
        // string for both.
        val transaction = OfferDetailFragmentDirections.actionToNoteListChooser(
            offerId,
            "offer",
            offer.name.orEmpty(),
            offer.category ?: "",
            offer.price,
            offer.imageUrl,
            1,
            null
        )
        navigateTo(transaction)
    }

    private fun openOfferRoot() {
        // Reached after the compare view model reports an added product, opening the compare sheet
        // from the top-level graph.
        navigateTo(NavGraphDirections.productCompareSheetAction())
    }

    private fun ignoreUnit(unit: Unit) {
        // ignore
    }

    /**
     * Paired with the debounced offer data observer; the emitted Job is dropped.
     */
    private fun ignoreJob(job: Job?) {
        // ignore
    }
}

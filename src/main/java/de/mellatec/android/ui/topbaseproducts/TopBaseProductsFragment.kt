/*
 * Shows a list of top base products and turns events from five view models into navigation or
 * single-row refreshes. onCreateView inflates the binding and sets up the toolbar. onViewCreated
 * then wires, in order, the lifecycle owner, snackbar, adapter, pull-to-refresh and observers.
 * Product clicks open the product detail, search-hit message events open the note list chooser,
 * and product-compare additions open the compare screen. Events about one product look its row up
 * by id in the adapter and redraw only that row.
 */
package de.mellatec.android.ui.topbaseproducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentTopBaseProductsBinding
import de.mellatec.android.cachedata.model.TopBaseProduct
import de.mellatec.android.cachedata.model.search.SearchHit
import app.domain.deal.DealsViewModel
import app.domain.product.showImage
import app.domain.product.EfficiencyLabelViewModel
import app.data.EventObserver
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel
import app.di.NavGraphDirections
import app.domain.shop.HiltTopBaseProductsFragmentBase
import app.domain.shop.TopProductAdapter as TopBaseProductAdapter
import app.domain.shop.TopProductsViewModel
import app.ui.dialog.observeSnackbar
import app.ui.dialog.setupRefreshLayout

@AndroidEntryPoint
class TopBaseProductsFragment : HiltTopBaseProductsFragmentBase() {

    private val topBaseProductViewModel: TopProductsViewModel by viewModels()
    private val searchViewModel: NotedEntityViewModel by viewModels()
    /**
     * Scoped to the activity, unlike the other view models, so its state is shared with other
     * fragments in the same activity.
     */
    private val listViewModel: ProductCompareViewModel by activityViewModels()
    private val imageViewModel: EfficiencyLabelViewModel by viewModels()
    private val priceViewModel: DealsViewModel by viewModels()

    private lateinit var binding: FragmentTopBaseProductsBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTopBaseProductsBinding.inflate(inflater, container, false)
        // Gives the layout's data-binding expressions the products view model; they only follow
        // LiveData changes once a lifecycle owner is set in onViewCreated.
        binding.viewModel = topBaseProductViewModel

        // toolbar
        val toolbar: Toolbar = binding.toolbarLayout.toolbar
        setupToolbar(toolbar)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, not the fragment's, so bindings stop when the view is
        // destroyed and do not update a stale view.
        binding.lifecycleOwner = viewLifecycleOwner
        setupLoadingState()
        setupAdapter()
        setupRefreshLayout(binding.refreshLayout, binding.topBaseproducts)
        observeData()
        observeViewModels()
    }

    private fun setupAdapter() {
        // The adapter is not kept in a field; the observers below read it back from
        // binding.topBaseproducts and cast it, so that list must hold this adapter type or the
        // casts throw.
        TopBaseProductAdapter(
            topBaseProductViewModel,
            searchViewModel,
            listViewModel,
            imageViewModel,
            priceViewModel,
            binding.topBaseproducts,
            binding.topBaseproducts,
            binding.emptyMessageContainer
        ).observeProducts()
    }

    private fun setupLoadingState() {
        view?.observeSnackbar(viewLifecycleOwner, topBaseProductViewModel.snackbarMessage, -1)
    }

    private fun observeData() {
        topBaseProductViewModel.events.observe(viewLifecycleOwner, EventObserver { topBaseProduct: TopBaseProduct ->
            openProductDetails(topBaseProduct.id)
        })
        // The payload is typed Any? and cast, so every message event must carry a SearchHit.
        searchViewModel.messageEvents.observe(viewLifecycleOwner, EventObserver<Any?> { navigateToSearchHit(it as SearchHit) })
        listViewModel.addedEvents.observe(viewLifecycleOwner, EventObserver<Unit> { navigateToStart() })
    }

    private fun navigateToSearchHit(searchHit: SearchHit) {
        // Null name and brand become empty strings and a null minPrice becomes 0.0f before being
        // passed to the action; imageUrl and the label URL go through unchanged.
        navigateTo(
            TopBaseProductsFragmentDirections.Actions.toNoteListChooser(
                searchHit.objectId,
                searchHit.docType,
                searchHit.name.orEmpty(),
                searchHit.brand.orEmpty(),
                searchHit.minPrice ?: 0.0f,
                searchHit.imageUrl,
                searchHit.offerCount,
                searchHit.efficiencyLabelImageUrl
            )
        )
    }

    private fun navigateToStart() = navigateTo(NavGraphDirections.productCompareAction())

    private fun openProductDetails(productId: Long) {
        // The detail action takes the id as a string, so the Long is converted here.
        navigateTo(TopBaseProductsFragmentDirections.Actions.toBaseProductDetail(productId.toString()))
    }

    private fun observeViewModels() {
        // If there is no current back-stack entry, the safe calls skip this and nothing is
        // observed. A Long stored under this key on that entry's saved state redraws the matching
        // row.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Long>("LIST_CHOSEN_FOR")
            ?.observe(viewLifecycleOwner) { productId ->
                val adapter = binding.topBaseproducts.adapter as TopBaseProductAdapter
                // findPosition gives -1 when the id is not in the list; the item is then left
                // alone instead of refreshing a bad position.
                adapter.findPosition(productId).takeIf { it != -1 }
                    ?.let { adapter.notifyItemChanged(it) }
            }

        // Deletions and compare toggles below follow the same rule as above: an id not found (-1)
        // changes nothing.
        searchViewModel.deleteEvents.observe(viewLifecycleOwner, EventObserver { id: Long ->
            val adapter = binding.topBaseproducts.adapter as TopBaseProductAdapter
            adapter.findPosition(id).takeIf { it != -1 }
                ?.let { adapter.notifyItemChanged(it) }
        })

        listViewModel.toggledIdEvents.observe(viewLifecycleOwner, EventObserver { id: Long ->
            val adapter = binding.topBaseproducts.adapter as TopBaseProductAdapter
            adapter.findPosition(id).takeIf { it != -1 }
                ?.let { adapter.notifyItemChanged(it) }
        })


        // Each image URL event is shown against the hosting activity, so it needs the fragment to
        // still be attached.
        imageViewModel.results.observe(viewLifecycleOwner, EventObserver { imageUrl: String ->
            showImage(requireActivity(), imageUrl)
        })
    }
}

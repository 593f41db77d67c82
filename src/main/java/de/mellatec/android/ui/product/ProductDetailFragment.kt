package de.mellatec.android.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.datasheet.DatasheetViewModel
import de.mellatec.android.R
import differentiator.select.DifferentiatorSelectViewModel
import gallery.GalleryViewModel
import app.domain.filter.OfferDetailViewModel
import app.pricehistory.PriceHistoryViewModel
import app.productdetail.ProductDetailViewModel
import review.UserReviewViewModel
import app.ui.testreports.TestReportsViewModel

@AndroidEntryPoint
class ProductDetailFragment : Fragment() {

    // Shared with the other screens of the product detail navigation graph
    private val productDetailViewModel: ProductDetailViewModel by hiltNavGraphViewModels(R.id.product_detail_graph)
    private val offerDetailViewModel: OfferDetailViewModel by hiltNavGraphViewModels(R.id.product_detail_graph)
    private val differentiatorSelectViewModel: DifferentiatorSelectViewModel by hiltNavGraphViewModels(R.id.product_detail_graph)

    /**
     * Activity scope: this state survives leaving the product detail graph and is shared with any
     * fragment of the same activity.
     */
    private val datasheetViewModel: DatasheetViewModel by activityViewModels()
    private val galleryViewModel: GalleryViewModel by activityViewModels()

    /**
     * Fragment scope: these are cleared with this fragment, not with the graph or the activity.
     */
    private val priceHistoryViewModel: PriceHistoryViewModel by viewModels()
    private val userReviewViewModel: UserReviewViewModel by viewModels()
    private val testReportsViewModel: TestReportsViewModel by viewModels()

    /**
     * Set only between onCreateView and onDestroyView; the fragment can outlive its view on the
     * back stack.
     */
    private var productDetailView: ProductDetailView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProductDetailView(requireContext()).also { productDetailView = it }

    /**
     * Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
     * recreated view never stacks a second observer; observing with the fragment itself would.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Re-render the whole page whenever the product changes
        productDetailViewModel.product.observe(viewLifecycleOwner) { product ->
            productDetailView?.bind(
                product = product,
                differentiators = product.differentiators.sortedBy { it.sortOrder },
                topOffers = product.topOffers.sortedBy { it.position },
                offers = product.offers.sortedBy { it.position },
                onOpenDataSheet = datasheetViewModel::openDataSheet,
                onOpenPriceHistory = priceHistoryViewModel::openPriceHistory,
                onOpenVariants = productDetailViewModel::openProductVariantList,
                onOpenProduct = productDetailViewModel::openProduct,
                onOpenAllSpecs = datasheetViewModel::openDataSheet,
                onCreateUserReview = userReviewViewModel::startCreateUserReviewProcess,
                onOpenUserReviews = userReviewViewModel::openUserReviews,
                onOpenUserReview = userReviewViewModel::openUserReview,
                onOpenAllTestReports = testReportsViewModel::openAllTestReports,
                onOpenTestReport = testReportsViewModel::openTestReport,
                onNavigateBack = ::navigateBack,
                onOpenDifferentiatorSelection = differentiatorSelectViewModel::openDifferentiatorSelection,
                onClearSelection = differentiatorSelectViewModel::clearSelection,
                onOpenGallery = galleryViewModel::openGallery,
                onOpenCategory = productDetailViewModel::openCategory,
                onNotepadButtonClick = productDetailViewModel::handleNotepadButton,
                onOpenOfferDetail = offerDetailViewModel::openOfferDetail,
                onOpenClickout = offerDetailViewModel::openClickout,
            )
        }
    }

    override fun onDestroyView() {
        // Dropping the reference lets the destroyed view be collected while the fragment stays on
        // the back stack.
        productDetailView = null
        super.onDestroyView()
    }

    /**
     * The Boolean result of navigateUp is ignored, so nothing happens if there is no destination
     * to go up to.
     */
    private fun navigateBack() {
        findNavController().navigateUp()
    }
}

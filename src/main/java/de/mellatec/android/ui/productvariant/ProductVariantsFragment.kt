/*
 * Shows a list of product variants and turns one-shot view-model events into row removals,
 * navigation, an image view or a confirmation dialog. In onCreateView, the
 * ProductVariantsViewModel is taken from the first of two navigation back-stack entries that can
 * supply it. Other view models are scoped to the fragment or the activity. onViewCreated then
 * builds the list adapter from all five view models and subscribes to their events. The adapter
 * must exist before the observers run, because they edit it through
 * binding.productVariants.adapter.
 */
package de.mellatec.android.ui.productvariant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.data.EventObserver
import app.databinding.ProductVariantsBinding
import app.di.NavGraphDirections
import app.domain.deal.DealsViewModel
import app.domain.product.showImage
import app.domain.product.EfficiencyLabelViewModel
import app.ui.dialog.BackStackEntryProvider
import app.ui.dialog.CreationExtrasProvider
import app.ui.dialog.ViewModelFactoryProvider
import app.ui.dialog.ViewModelStoreProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.cachedata.model.search.SearchHit
import notes2.NotedEntityViewModel
import productcompare.ProductCompareViewModel
import productlist.ProductVariantsViewModel
import productlist.VariantListAdapter as ProductVariantsAdapter

@AndroidEntryPoint
class ProductVariantsFragment : Hilt_ProductVariantsFragment() {
  private lateinit var binding: ProductVariantsBinding
  /**
   * Assigned only in onCreateView, so setupRecyclerView and observeViewModels must not run before
   * onCreateView has returned.
   */
  private lateinit var productVariantsViewModel: ProductVariantsViewModel
  private val searchViewModel: NotedEntityViewModel by viewModels()
  private val notesViewModel: ProductCompareViewModel by activityViewModels()
  private val imageViewModel: EfficiencyLabelViewModel by viewModels()
  private val variantsViewModel: DealsViewModel by viewModels()
  /**
   * The dialog is built on first use because requireContext needs an attached fragment. The Lazy
   * object is kept apart from the delegate so onDestroy can test it without creating the dialog.
   * Confirming calls searchViewModel.loadNotedEntity.
   */
  private val deleteNotedDialogLazy = lazy {
    MaterialAlertDialogBuilder(requireContext())
        .setTitle(R.string.delete_noted_dialog_title)
        .setMessage(R.string.delete_noted_dialog_description)
        .setNegativeButton(R.string.cancel) { dialog, _ ->
          dialog.dismiss()
        }
        .setPositiveButton(R.string.delete_noted_btn) { _, _ ->
          searchViewModel.loadNotedEntity()
        }
        .create()
  }
  private val deleteNotedDialog by deleteNotedDialogLazy

  override fun onDestroy() {
    // Dismisses only a dialog that was actually built, so a showing dialog does not outlive the
    // fragment.
    if (deleteNotedDialogLazy.isInitialized()) {
      deleteNotedDialog.dismiss()
    }
    super.onDestroy()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = ProductVariantsBinding.inflate(inflater, container, false)

    // Take the view model from the first nav graph that provides one; rethrow the last failure otherwise.
    var lastError: IllegalArgumentException? = null
    // The order decides precedence: if both entries can supply the view model, the
    // psb_detail-scoped instance wins.
    for (navKey in listOf(R.id.psb_detail, R.id.bsp_detail)) {
      val vm =
          try {
            // One lazy owner feeds the store, extras and factory producers, so all three resolve
            // the same back-stack entry.
            val backStackEntryOwner = lazy(BackStackEntryProvider(this, navKey))
            // Reading value forces creation here, so a failure to resolve the entry surfaces
            // inside this try block and not later.
            createViewModelLazy(
                viewModelClass = ProductVariantsViewModel::class,
                storeProducer = ViewModelStoreProvider(backStackEntryOwner),
                extrasProducer = CreationExtrasProvider(backStackEntryOwner),
                factoryProducer =
                    ViewModelFactoryProvider(
                        this,
                        backStackEntryOwner,
                    ),
            ).value
          } catch (e: IllegalArgumentException) {
            lastError = e
            continue
          }
      productVariantsViewModel = vm

      // The toolbar is set up only after a view model was found.
      setupToolbar(binding.toolbar.toolbar)
      return binding.root
    }
    // Reached only when every key failed, and each failure set lastError, so it is non-null here.
    throw lastError!!
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Lets bound LiveData expressions in the layout follow the view's lifecycle.
    binding.lifecycleOwner = viewLifecycleOwner
    setupRecyclerView()
    observeViewModels()
    observeListChoice()
  }

  private fun observeListChoice() {
    // Receives a result stored under "LIST_CHOSEN_FOR" in this entry's saved state and removes the
    // matching row.
    findNavController()
        .currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<Long>("LIST_CHOSEN_FOR")
        ?.observe(viewLifecycleOwner) { id ->
          binding.productVariants.adapter.removeChosenItem(id)
        }

    // Delete events and toggle events both remove the row with the given id.
    searchViewModel.deleteEvents.observe(
        viewLifecycleOwner,
        EventObserver { id ->
          binding.productVariants.adapter.removeItemById(id)
        },
    )

    notesViewModel.toggledIdEvents.observe(
        viewLifecycleOwner,
        EventObserver { id ->
          binding.productVariants.adapter.removeItemById(id)
        },
    )

    // Each delivered URL is shown once through showImage, using the hosting activity.
    imageViewModel.results.observe(
        viewLifecycleOwner,
        EventObserver<String> { imageUrl ->
          showImage(
              requireActivity(),
              imageUrl,
          )
        },
    )
  }

  /**
   * A position of -1 means the id is not in the list, so a repeated event for a row already
   * removed changes nothing.
   */
  private fun RecyclerView.Adapter<*>?.removeChosenItem(id: Long?) {
    with(this as ProductVariantsAdapter) {
      val listPosition = positionOfId(id!!)
      if (listPosition != -1) {
        removeAt(listPosition)
      }
    }
  }

  /**
   * Same lookup as removeChosenItem, but for ids that are already non-null.
   */
  private fun RecyclerView.Adapter<*>?.removeItemById(id: Long) {
    with(this as ProductVariantsAdapter) {
      val listPosition = positionOfId(id)
      if (listPosition != -1) {
        removeAt(listPosition)
      }
    }
  }

  private fun setupRecyclerView() {
    val recyclerView = binding.productVariants
    // The adapter is not kept in a field; the removal helpers reach it only by casting
    // binding.productVariants.adapter.
    ProductVariantsAdapter(
        productVariantsViewModel,
        searchViewModel,
        notesViewModel,
        imageViewModel,
        variantsViewModel,
        recyclerView,
    ).observeVariants()
  }

  private fun observeViewModels() {
    productVariantsViewModel.selectedVariant.observe(
        viewLifecycleOwner,
        EventObserver(::onProductLoaded),
    )
    // The event payload is cast to SearchHit and opens the note-list chooser.
    searchViewModel.messageEvents.observe(viewLifecycleOwner, EventObserver<Any?> { onSearchHitClicked(it as SearchHit) })
    // Each refresh event asks for confirmation before calling loadNotedEntity.
    searchViewModel.refreshEvents.observe(
        viewLifecycleOwner,
        EventObserver(::showDeleteNotedDialog),
    )
    notesViewModel.addedEvents.observe(viewLifecycleOwner, EventObserver { onOverviewRequested() })
  }

  private fun onOverviewRequested() {
    navigateTo(NavGraphDirections.productCompareAction())
  }

  private fun onProductLoaded(product: Product) {
    navigateToProductId(product.id)
  }

  private fun onSearchHitClicked(product: SearchHit) {
    navigateToSearchHit(product)
  }

  private fun showDeleteNotedDialog(i: Long) {
    // The comparison is false both when the activity is finishing and when it is null, so no
    // dialog is shown in either case.
    if (activity?.isFinishing == false) {
      deleteNotedDialog.show()
    }
  }

  private fun navigateToSearchHit(hit: SearchHit) {
    // A missing category becomes "" and a missing minimum price becomes 0F, because the directions
    // need non-null values.
    navigateTo(
        ProductVariantsFragmentDirections.toNoteListChooser(
            itemId = hit.objectId,
            itemType = hit.docType,
            itemName = hit.getDisplayName(),
            itemCategory = hit.category ?: "",
            itemPrice = hit.minPrice ?: 0F,
            itemImageUrl = hit.imageUrl,
            itemOfferCount = hit.offerCount,
            itemEfficiencyLabelImageUrl = hit.efficiencyLabelImageUrl,
        ),
    )
  }

  private fun navigateToProductId(id: Long) {
    // The detail destination takes the id as a string, for example 42L becomes "42".
    navigateTo(ProductVariantsFragmentDirections.toPsbDetail(id.toString()))
  }
}

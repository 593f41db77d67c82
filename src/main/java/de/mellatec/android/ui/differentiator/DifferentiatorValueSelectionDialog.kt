/*
 * Shows the values of one differentiator as a full-height bottom sheet of radio rows, each with
 * the lowest price of the products that carry that value. The sheet also navigates onward when the
 * view model reports a finished selection. onCreate resolves a DifferentiatorSelectViewModel
 * scoped to the first of two nav graphs found on the back stack. onCreateView builds a Compose
 * tree, themed from the view's MDC theme, that reads the view model's LiveData and sends taps to
 * selectValue. onViewCreated then registers the event observers: a reset event opens a product or
 * a comparison screen, and a clear event dismisses the sheet.
 */
package de.mellatec.android.ui.differentiator

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import com.google.accompanist.themeadapter.material.createMdcTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Differentiator
import de.mellatec.android.cachedata.model.DifferentiatorValue
import app.data.EventObserver
import differentiator.select.DifferentiatorSelectViewModel
import differentiator.select.isSelected

@AndroidEntryPoint
class DifferentiatorValueSelectionDialog : BaseBottomSheetDialogFragment() {

    /**
     * differentiatorId selects which entry of viewModel.differentiators the sheet lists.
     */
    private val args by navArgs<DifferentiatorValueSelectionDialogArgs>()

    /**
     * Assigned in onCreate; the navigation helpers and observers read it later, so none of them
     * may run before onCreate.
     */
    private lateinit var viewModel: DifferentiatorSelectViewModel

    /**
     * hiltNavGraphViewModels(id).value throws IllegalArgumentException when that graph is not on
     * the back stack, so each id is tried in order. The first success returns early and skips the
     * rest.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use the view model of the first of these nav graphs found on the back stack
        val viewModelIds = listOf(R.id.bsp_detail, R.id.psb_detail)

        // Keeps the latest failure, so the rethrow reports the last id tried.
        var thrown: IllegalArgumentException? = null
        for (id in viewModelIds) {
            try {
                this.viewModel = hiltNavGraphViewModels<DifferentiatorSelectViewModel>(id).value
                return
            } catch (t: IllegalArgumentException) {
                thrown = t
            }
        }
        // Reached only when every id failed; the list is non-empty, so thrown is set here.
        throw thrown!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Compared with differentiator ids, not product ids, inside DifferentiatorValueSelection.
        val productId = args.differentiatorId
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // Null parts of the MDC theme fall back to the surrounding MaterialTheme defaults.
                val (colors, typography, shapes) = createMdcTheme(
                    context = LocalContext.current,
                    layoutDirection = LocalLayoutDirection.current,
                    setTextColors = true,
                )
                MaterialTheme(
                    colors = colors ?: MaterialTheme.colors,
                    typography = typography ?: MaterialTheme.typography,
                    shapes = shapes ?: MaterialTheme.shapes,
                ) {
                    DifferentiatorValueSelection(productId)
                }
            }
        }
    }

    /**
     * The default runs the same lookup as onCreate, on every call where no viewModel is passed,
     * and it does not read the viewModel property.
     */
    @Composable
    private fun DifferentiatorValueSelection(
        productId: Long,
        viewModel: DifferentiatorSelectViewModel = run {
            var thrown: IllegalArgumentException? = null
            for (id in listOf(R.id.bsp_detail, R.id.psb_detail)) {
                try {
                    return@run hiltNavGraphViewModels<DifferentiatorSelectViewModel>(id).value
                } catch (t: IllegalArgumentException) {
                    thrown = t
                }
            }
            throw thrown!!
        },
    ) {
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White),
        ) {
            val differentiators by viewModel.differentiators.observeAsState()
            // While the list is unloaded, or holds no differentiator with this id, the column
            // stays empty until a later emission matches.
            val differentiator = differentiators?.firstOrNull { it.id == productId } ?: return
            Header(differentiator.name ?: "")
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f).selectableGroup(),
            ) {
                // Sorts by numericSortKey, then breaks ties with sortKey; compareBy ranks nulls
                // first. For example, numeric keys 2, 1, 1 with sort keys b, c, a give the order
                // (1,a), (1,c), (2,b).
                items(
                    differentiator.values.sortedWith(
                        compareBy<DifferentiatorValue>({ it.numericSortKey }, { it.sortKey }),
                    ),
                ) { value ->
                    DifferentiatorValueButton(
                        viewModel = viewModel,
                        selected = value.isSelected,
                        enabled = value.enabled,
                        diffValue = value,
                        differentiator = differentiator,
                        onValueSelect = viewModel::selectValue,
                    )
                    // One thin divider follows every row, including the last.
                    Divider(1.dp)
                }
            }
        }
    }

    @Composable
    private fun Header(headline: String) {
        Column {
            Text(
                headline,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp).fillMaxWidth(),
                style = TextStyle(
                    color = colorResource(R.color.gray_default_text),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                ),
            )
            // A thicker divider separates the headline from the list.
            Divider(2.dp)
        }
    }

    @Composable
    private fun Divider(height: Dp) {
        // The named color and modifier arguments resolve to the Material Divider, not to this
        // overload.
        Divider(
            color = colorResource(R.color.gray_borders),
            modifier = Modifier.fillMaxWidth().height(height),
        )
    }

    /**
     * The row and the radio button send the same (differentiator, value) pair, so tapping anywhere
     * on the row selects it; when enabled is false, both ignore clicks.
     */
    @Composable
    fun DifferentiatorValueButton(
        viewModel: DifferentiatorSelectViewModel,
        selected: Boolean,
        enabled: Boolean,
        diffValue: DifferentiatorValue,
        differentiator: Differentiator,
        onValueSelect: (Differentiator, DifferentiatorValue) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .selectable(
                    selected = selected,
                    enabled = enabled,
                    onClick = { onValueSelect(differentiator, diffValue) },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(
                selected = selected,
                onClick = { onValueSelect(differentiator, diffValue) },
                enabled = enabled,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                val enabledColor = colorResource(R.color.gray_default_text)
                val disabledColor = colorResource(R.color.lightgray)
                Text(
                    diffValue.name ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = if (enabled) enabledColor else disabledColor,
                    fontWeight = FontWeight.Medium,
                )
                // productsLive and differentiatorListLive are the two product lists that the price
                // calculation chooses between.
                val products by viewModel.productsLive.observeAsState()
                val availableProducts by viewModel.differentiatorListLive.observeAsState()

                // Products matching the values selected in the other differentiators
                val relevantProducts =
                    if (enabled && (selected || differentiator.values.none { it.isSelected })) {
                        val otherValues = viewModel.selectedValues.value
                            ?.filter { it.differentiatorId != diffValue.differentiatorId }
                            ?: emptyList()
                        // Only the values selected in the other differentiators restrict the
                        // products, so this value's own selection never narrows its own price.
                        val productIds = viewModel.getCompatibleValues(otherValues)
                        // An empty id list means no restriction, so the whole list is kept rather
                        // than showing no products. For example, with only size M selected
                        // elsewhere, a color value's list is cut down to the ids compatible with
                        // M.
                        if (productIds.isEmpty()) {
                            availableProducts
                        } else {
                            availableProducts?.filter { productIds.contains(it.id) }
                        }
                    } else {
                        // Reached for disabled values and for unselected values whose
                        // differentiator already has a selection.
                        val otherValues = viewModel.selectedValues.value
                            ?.filter { it.differentiatorId != diffValue.differentiatorId }
                            ?: emptyList()
                        val productIds = viewModel.getCompatibleValues(otherValues)
                        if (productIds.isEmpty()) {
                            products
                        } else {
                            products?.filter { productIds.contains(it.id) }
                        }
                    }

                // Lowest price among the products having this value; missing prices count as Float.MAX_VALUE
                val minPrice = relevantProducts
                    ?.filter { diffValue.productIds?.contains(it.id) == true }
                    ?.minOfOrNull { it.minPrice ?: Float.MAX_VALUE }

                // Worked cases: prices 12.5 and missing give 12.5; all prices missing give
                // MAX_VALUE; no product carrying the value gives null. In the last two cases no
                // price is shown.
                Text(
                    if (minPrice != null && minPrice != Float.MAX_VALUE) {
                        stringResource(R.string.minprice_formatted, minPrice)
                    } else {
                        ""
                    },
                    modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                    maxLines = 1,
                    style = TextStyle(
                        color = colorResource(R.color.gray_secondary_text),
                        fontSize = 12.sp,
                    ),
                )
            }
        }
    }

    /**
     * The product id travels to the product destination as a string argument.
     */
    private fun navigateToProduct(productId: Long) {
        val action = DifferentiatorValueSelectionDialogDirections.selectDifferentiatorValueToPsbDetail(productId.toString())
        navigate(action)
    }

    /**
     * formatValues turns the chosen values into the single string argument the comparison
     * destination takes.
     */
    private fun navigateToComparison(productId: Long, differentiators: List<DifferentiatorValue>) {
        val formatted = viewModel.formatValues(differentiators)
        navigate(
            DifferentiatorValueSelectionDialogDirections.selectDifferentiatorValueToBspDetail(productId.toString(), formatted),
        )
    }

    private fun observeViewModel() {
        // Observed without a handler, which keeps the data active while the view exists
        viewModel.selectActionLive.observe(viewLifecycleOwner) { }
        viewModel.differentiatorListLive.observe(viewLifecycleOwner) { }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    private fun observeEvents() {
        viewModel.clearResultLive.observe(
            viewLifecycleOwner,
            EventObserver {
                // A cleared selection closes the sheet.
                dismiss()
            },
        )
        viewModel.resetResultLive.observe(
            viewLifecycleOwner,
            EventObserver { diffValueSelectionEvent ->
                val isAll = diffValueSelectionEvent.isAll
                val differentiators = diffValueSelectionEvent.differentiators
                val list = diffValueSelectionEvent.products

                // A single product opens directly only when every differentiator has a chosen
                // value, or when the event sets isAll. For example, with 3 differentiators and 2
                // chosen values, a single match still goes to the comparison.
                if (list.size == 1) {
                    // A null count never equals the size, so before the list loads only isAll
                    // leads to the product page.
                    val count = viewModel.differentiators.value?.size
                    if (differentiators.size == count || isAll) {
                        navigateToProduct(list.first().id)
                    } else {
                        // The comparison is opened for the last product's baseProductId; when that
                        // id is null, nothing navigates.
                        list.lastOrNull()?.baseProductId?.toLong()?.let { id ->
                            navigateToComparison(id, differentiators)
                        }
                    }
                } else {
                    // With zero or several products, the comparison again uses the last product's
                    // baseProductId, and an empty list navigates nowhere.
                    list.lastOrNull()?.baseProductId?.toLong()?.let { id ->
                        navigateToComparison(id, differentiators)
                    }
                }
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here because viewLifecycleOwner exists only once the view has been created.
        observeEvents()
        observeViewModel()
    }

    /**
     * The cast requires the base class to return a BottomSheetDialog; any other dialog type throws
     * ClassCastException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.apply {
                // Peeking at the full physical screen height, combined with STATE_EXPANDED, opens
                // the sheet fully instead of half-collapsed.
                peekHeight = Resources.getSystem().displayMetrics.heightPixels
                state = BottomSheetBehavior.STATE_EXPANDED
                // With isHideable false, the user cannot swipe the sheet down until it hides.
                isHideable = false
            }
        }
}

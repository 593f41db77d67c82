/*
 * Shows the user's product comparison list as a non-hideable bottom sheet whose content is built
 * with Compose inside a ComposeView. The list comes from a view model scoped to the activity and
 * is re-read whenever it emits. Clicks on rows, the show button and the per-row remove icon are
 * handed to the view model. Navigation does not happen in those click handlers; it happens only
 * when the view model's openDialogEvents or entitySelectEvents fire, and those are observed for
 * the lifetime of the fragment's view. The remove-all button first opens a confirmation dialog,
 * which is built lazily and dismissed along with the view.
 */
package de.mellatec.android.ui.productcompare

import android.app.Dialog
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.google.accompanist.themeadapter.material.createMdcTheme
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.userdata.model.ProductCompareEntity
import app.data.EventObserver
import app.di.NavGraphDirections
import productcompare.HiltProductCompareSheetDialog as HiltModalBottomSheetDialogFragment
import productcompare.ProductCompareViewModel

/**
 * Hilt bottom sheet that lists the entries queued for comparison and routes their actions through
 * the shared view model.
 */
@AndroidEntryPoint
class ProductCompareSheetDialog : HiltModalBottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so any fragment of that activity using activityViewModels with
     * this type works on the same comparison state.
     */
    private val viewModel: ProductCompareViewModel by activityViewModels()

    /**
     * The Lazy is kept as its own field so that onDestroyView can check isInitialized without
     * building a dialog only to dismiss it.
     */
    private val confirmDialogLazy = lazy { createConfirmDialog() }
    private val confirmDialog: AlertDialog by confirmDialogLazy

    /**
     * The returned view holds no XML layout; all content comes from the composition set below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle is destroyed, not when the
        // view leaves the window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collects only while the view lifecycle is at least STARTED, and each new list
            // triggers recomposition of the sheet.
            val entries by viewModel.entries.collectAsStateWithLifecycle()
            ProductCompareSheet(
                onOpen = viewModel::openProductCompare,
                onRemoveAll = ::onRemoveAllProductCompareEntities,
                onRemoveEntity = viewModel::removeProductCompareEntity,
                onOpenEntity = viewModel::openProductCompareEntity,
                entries = entries,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered here and not in onCreate because they are bound to
        // viewLifecycleOwner, which exists only once the view has been created.
        observeViewModel()
    }

    override fun onDestroyView() {
        // If the confirmation dialog was ever shown, it is closed here so that its window does not
        // outlive the fragment's view.
        if (confirmDialogLazy.isInitialized()) {
            confirmDialog.dismiss()
        }
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class returns a BottomSheetDialog; any other dialog type would
        // throw ClassCastException.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
            .apply {
                // A peek height equal to the full screen height in pixels lets the collapsed state
                // show the whole sheet, and since isHideable is false, the sheet cannot be dragged
                // away.
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = false
            }
    }

    @Composable
    private fun ProductCompareSheet(
        onOpen: () -> Unit,
        onRemoveAll: () -> Unit,
        onRemoveEntity: (ProductCompareEntity) -> Unit,
        onOpenEntity: (ProductCompareEntity) -> Unit,
        entries: List<ProductCompareEntity>? = null,
    ) {
        // Material theme taken over from the hosting context's MDC theme
        val (colors, typography, shapes) = createMdcTheme(
            context = LocalContext.current,
            layoutDirection = LocalLayoutDirection.current,
            setTextColors = true
        )
        // Any theme part the MDC adapter cannot supply comes back null and falls back to the
        // MaterialTheme value already in scope.
        MaterialTheme(
            colors = colors ?: MaterialTheme.colors,
            typography = typography ?: MaterialTheme.typography,
            shapes = shapes ?: MaterialTheme.shapes
        ) {
            Column(
                modifier = Modifier.background(colorResource(id = R.color.white)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.productcompare_title),
                    modifier = Modifier.padding(vertical = 16.dp),
                    style = TextStyle(
                        color = colorResource(id = R.color.gray_default_text),
                        fontFamily = FontFamily(Font(R.font.roboto_medium)),
                        fontSize = 16.sp
                    )
                )
                Divider()
                // Rows are 56 dp high, so the 196 dp maximum fits three full rows (168 dp) plus
                // half of a fourth, and the list scrolls after that; animateContentSize animates
                // the box as rows are added or removed.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 64.dp, max = 196.dp)
                        .animateContentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // A null or empty list leaves the box empty at its 64 dp minimum height.
                    if (!entries.isNullOrEmpty()) {
                        val listState = rememberLazyListState()
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = 64.dp, max = 196.dp),
                            state = listState
                        ) {
                            // Keys must be unique because LazyColumn throws on duplicates; keying
                            // by objectId lets rows keep their identity when others are removed.
                            itemsIndexed(items = entries, key = { _, it -> it.objectId }) { _, entry ->
                                ProductCompareRow(
                                    entity = entry,
                                    onRemoveClick = {
                                        // Removing the last entry closes the sheet
                                        val isLastEntry = entries.size == 1
                                        onRemoveEntity(entry)
                                        if (isLastEntry) {
                                            // The size is taken from the list as composed, so with
                                            // a single entry the sheet closes at once, without
                                            // waiting for the view model to publish an empty list.
                                            dismiss()
                                        }
                                    },
                                    onOpenClick = onOpenEntity,
                                    modifier = Modifier
                                        .height(56.dp)
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp)
                                        .then(
                                            if (entries.size > 4) {
                                                // Placement animation is enabled only when there are
                                                // five or more entries, and fades are turned off, so
                                                // rows only slide into place.
                                                Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)
                                            } else {
                                                Modifier
                                            }
                                        )
                                )
                            }
                        }
                        if (entries.size > 3) {
                            // With four or more entries, the list jumps to the last row when this
                            // effect enters composition, for example to index 4 with five entries;
                            // if the count falls to three, the effect leaves composition and runs
                            // again once the count grows past three.
                            LaunchedEffect(true) { listState.scrollToItem(entries.size - 1) }
                        }
                    }
                }
                Divider()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives this button all the width the outlined button does not use,
                    // and a corner size of 50 percent makes it pill-shaped.
                    Button(
                        onClick = onOpen,
                        modifier = Modifier
                            .weight(1f)
                            .padding(16.dp)
                            .height(38.dp),
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.btn_link_blue_default)
                        ),
                    ) {
                        Text(text = stringResource(id = R.string.productcompare_show))
                    }
                    OutlinedButton(
                        onClick = onRemoveAll,
                        modifier = Modifier
                            .height(30.dp)
                            .padding(horizontal = 16.dp)
                    ) {
                        Text(text = stringResource(id = R.string.productcompare_remove_all))
                    }
                }
            }
        }
    }

    /**
     * Renders one entry as a thumbnail, a two-line name and a remove icon, all on a single
     * clickable row.
     */
    @Composable
    private fun ProductCompareRow(
        entity: ProductCompareEntity,
        onRemoveClick: () -> Unit,
        onOpenClick: (ProductCompareEntity) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // A tap anywhere on the row opens the entry, except on the remove icon, which handles its
        // own click.
        Row(
            modifier = modifier.clickable { onOpenClick(entity) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The thumbnail size is converted to pixels for the current density, so 30 dp becomes
            // 60 px at density 2.0, and that number goes into both the w and h parameters.
            val imageSizePixels = with(LocalDensity.current) { 30.dp.roundToPx() }
            // appendQueryParameter adds the parameters without replacing any existing ones, so a
            // URL that already carries w or h ends up with both values.
            val imageUri = Uri.parse(entity.imageUrl).buildUpon()
                .appendQueryParameter("w", imageSizePixels.toString())
                .appendQueryParameter("h", imageSizePixels.toString())
                .build().toString()
            AsyncImage(
                model = imageUri,
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .size(30.dp),
                placeholder = if (LocalInspectionMode.current) painterResource(id = R.drawable.gallery_preview) else null,
                contentScale = ContentScale.Fit,
            )
            Text(
                text = entity.brandAndName,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 32.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyle(
                    color = colorResource(id = R.color.gray_default_text),
                    fontFamily = FontFamily(Font(R.font.roboto)),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                )
            )
            // The 48 dp size gives the icon a full touch target even though the row itself is only
            // 56 dp high.
            IconButton(onClick = { onRemoveClick() }, modifier = Modifier.size(48.dp)) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_remove),
                    contentDescription = null
                )
            }
        }
    }

    private fun onRemoveAllProductCompareEntities() {
        // Remove-all never clears anything directly; only the dialog's positive button does.
        confirmDialog.show()
    }

    /**
     * Built on first access through confirmDialogLazy and reused after that; requireContext means
     * the fragment must be attached when this first runs.
     */
    private fun createConfirmDialog(): AlertDialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_all)
            .setMessage(R.string.productcomparesheet_confirm_remove_all)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.ok) { _, _ ->
                viewModel.clearCompare()
                // After clearing, the sheet closes because there is nothing left to show.
                dismiss()
            }
            .create()

    private fun navigateToCompare() {
        // Runs only in response to the view model's openDialogEvents.
        navigate(NavGraphDirections.productCompareAction())
    }

    private fun openEntity(entity: ProductCompareEntity) {
        // Selects the destination from the objectType string; ids are passed as strings for
        // products and base products but in their raw form for offers.
        val navDirections = when (entity.objectType) {
            "product" -> ProductCompareSheetDialogDirections.toPsbDetail(entity.objectId.toString())
            "offer" -> ProductCompareSheetDialogDirections.toOfferDetail(entity.objectId, true)
            "baseproduct" -> ProductCompareSheetDialogDirections.toBspDetail(entity.objectId.toString())
            else -> null
        }
        // An unrecognised objectType maps to null and is silently ignored.
        if (navDirections != null) {
            navigate(navDirections)
        }
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so both observers are removed when the view is destroyed
        // and registered again by the next onViewCreated.
        viewModel.openDialogEvents.observe(viewLifecycleOwner, EventObserver {
            navigateToCompare()
        })
        viewModel.entitySelectEvents.observe(viewLifecycleOwner, EventObserver(::openEntity))
    }
}

/*
 * Shows a screen for choosing a minimum and a maximum for one search filter, using two dropdowns.
 * onCreateView inflates the binding and passes the navigation argument's filter id to the view
 * model. It then hosts a Compose view whose two menus read the current minimum, maximum and item
 * list from LiveData and send each choice back through selectValue. Each menu narrows its items by
 * the other bound once that bound is selected. After a pick it may call selectValue again to fill
 * in or swap the bounds. onViewCreated then attaches the view lifecycle, the snackbar and the
 * reset observer, which sends a "reloadFilters" result and navigates back.
 */
package de.mellatec.android.ui.search.filter.range

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.databinding.SearchFilterRangeBinding
import app.domain.search.Hilt_RangeFilterFragment as HiltRangeFilterFragment
import app.domain.search.RangeFilterFragmentArgs
import app.domain.search.SearchFilterViewModel
import app.data.EventObserver
import app.ui.dialog.hideKeyboard
import app.ui.dialog.observeSnackbar
import com.google.accompanist.themeadapter.material.createMdcTheme
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.search.SearchFilterValue

/**
 * Hilt injects this fragment through the generated base class it extends, which provides the view
 * model factory used by viewModels.
 */
@AndroidEntryPoint
class RangeFilterFragment : HiltRangeFilterFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that runs.
     */
    private lateinit var binding : SearchFilterRangeBinding
    /**
     * Holds the searchFilterId that selects which range filter the view model loads.
     */
    private val filterArgs by navArgs<RangeFilterFragmentArgs>()
    private val viewModel by viewModels<SearchFilterViewModel>()

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        binding = SearchFilterRangeBinding.inflate(inflater, container, false)
        // The layout binds to the view model directly, but its LiveData updates only start once
        // the lifecycle owner is set in onViewCreated.
        binding.viewModel = viewModel

        val toolbar = binding.toolbar.toolbar
        setupToolbar(toolbar)
        // Hides the keyboard first and then leaves the screen after a delay.
        toolbar.setNavigationOnClickListener {
            hideKeyboard()
            // Navigation is posted 200 ms later on the main looper, so hideKeyboard runs before
            // the screen changes.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // Any exception thrown by navigateBack is caught here, so it does not reach
                    // the handler.
                    try {
                        navigateBack()
                    } catch (e: Exception) {
                    }
                },
                200L
            )
        }

        // Must run before the Compose content starts reading the view model's range LiveData.
        viewModel.setRangeFilterId(filterArgs.searchFilterId)

        binding.rangeView.apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Reads colors, typography and shapes from the Android theme; any part that cannot
                // be read comes back null.
                val (colors, typography, shapes) = createMdcTheme(
                    context = LocalContext.current,
                    layoutDirection = LocalLayoutDirection.current,
                    setTextColors = true
                )
                // Each null theme part falls back to the default Material value.
                MaterialTheme(
                    colors = colors ?: MaterialTheme.colors,
                    typography = typography ?: MaterialTheme.typography,
                    shapes = shapes ?: MaterialTheme.shapes
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp)
                    ) {
                        // Expansion flags are kept with remember, so they survive recomposition
                        // but not a new composition.
                        var minExpanded by remember { mutableStateOf(false) }
                        // The state is null until the LiveData first emits, and the text field
                        // then shows an empty string.
                        val minValue by viewModel.selectedOrFirstValue.observeAsState()
                        var maxExpanded by remember { mutableStateOf(false) }
                        val maxValue by viewModel.lastSelectedValue.observeAsState()

                        // Tapping the box toggles minExpanded; the text field is disabled and
                        // read-only, so it only displays the chosen name.
                        ExposedDropdownMenuBox(
                            expanded = minExpanded,
                            onExpandedChange = { minExpanded = !minExpanded },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            OutlinedTextField(
                                value = minValue?.name ?: "",
                                onValueChange = {},
                                modifier = Modifier.fillMaxWidth(),
                                enabled = false,
                                readOnly = true,
                                label = { Text(text = stringResource(R.string.range_filter_min)) },
                                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = minExpanded) },
                                colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors()
                            )
                            ExposedDropdownMenu(
                                expanded = minExpanded,
                                onDismissRequest = { minExpanded = false }
                            ) {
                                // Observed inside the menu, so the item list is only collected
                                // while the menu content is composed.
                                val items by viewModel.searchResults.observeAsState()
                                // A selected maximum limits the choices for the minimum
                                val options = if (maxValue?.selected == true) {
                                    // Example: items with keys 10, 20, 30 and 40 and a selected
                                    // max of 30 leave 10, 20 and 30; the max itself stays
                                    // selectable because the test is <=.
                                    items?.filter { it.numericSortKey <= maxValue!!.numericSortKey }
                                } else {
                                    items
                                }
                                // On click, the current minimum is passed as the first argument,
                                // or null when the minimum and maximum are the same value. The
                                // menu then closes.
                                options?.forEach { item ->
                                    DropdownMenuItem(onClick = {
                                        viewModel.selectValue(if (minValue == maxValue) null else minValue, item)
                                        minExpanded = false
                                        if (maxValue?.selected == false) {
                                            // When no maximum has been selected yet, the last item
                                            // is also selected with null as the first argument.
                                            viewModel.selectValue(null, items!!.last())
                                        }
                                        if (maxValue != null && minValue!!.numericSortKey > maxValue!!.numericSortKey) {
                                            // If the minimum's key is above the maximum's,
                                            // selectValue is called again with the maximum first
                                            // and the minimum second.
                                            viewModel.selectValue(maxValue, minValue!!)
                                        }
                                    }) {
                                        Text(text = item.name)
                                    }
                                }
                            }
                        }

                        // Mirrors the minimum dropdown, with the roles of the two bounds swapped.
                        ExposedDropdownMenuBox(
                            expanded = maxExpanded,
                            onExpandedChange = { maxExpanded = !maxExpanded },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            OutlinedTextField(
                                value = maxValue?.name ?: "",
                                onValueChange = {},
                                modifier = Modifier.fillMaxWidth(),
                                enabled = false,
                                readOnly = true,
                                label = { Text(text = stringResource(R.string.range_filter_max)) },
                                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = maxExpanded) },
                                colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors()
                            )
                            ExposedDropdownMenu(
                                expanded = maxExpanded,
                                onDismissRequest = { maxExpanded = false }
                            ) {
                                // Observed again for this menu, with the same
                                // null-until-first-emission rule as the minimum list.
                                val items by viewModel.searchResults.observeAsState()
                                // A selected minimum limits the choices for the maximum
                                val options = if (minValue?.selected == true) {
                                    // Example: keys 10 to 40 with a selected min of 20 leave 20,
                                    // 30 and 40, since the test is >=.
                                    items?.filter { it.numericSortKey >= minValue!!.numericSortKey }
                                } else {
                                    items
                                }
                                // The current maximum is passed as the first argument, or null
                                // when it equals the minimum.
                                options?.forEach { item ->
                                    DropdownMenuItem(onClick = {
                                        viewModel.selectValue(if (maxValue == minValue) null else maxValue, item)
                                        maxExpanded = false
                                        if (minValue?.selected == false) {
                                            // When no minimum has been selected yet, the first
                                            // item is also selected with null as the first
                                            // argument.
                                            viewModel.selectValue(null, items!!.first())
                                        }
                                        if (minValue != null && maxValue!!.numericSortKey < minValue!!.numericSortKey) {
                                            // If the maximum's key is below the minimum's,
                                            // selectValue is called again with the minimum first
                                            // and the maximum second.
                                            viewModel.selectValue(minValue, maxValue!!)
                                        }
                                    }) {
                                        Text(text = item.name)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Returns the root holding both the toolbar and the Compose range view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view lifecycle, not the fragment's, so binding observers stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Runs after super.onViewCreated, so view and viewLifecycleOwner are both available here.
        setupSnackbar()
        setupElementsWithoutViewModel()
        observeViewModel()
    }

    private fun setupElementsWithoutViewModel() {
    }

    private fun observeViewModel() {
        // Each reset event from the view model ends this screen and asks the previous one to
        // reload its filters.
        viewModel.readOnlyResetEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                // The "reloadFilters" key and the true value are what the receiving screen reads
                // back.
                setResultAndNavigateBack("reloadFilters", true)
            }
        )

        // Registered as disabled, so back presses go to other handlers until it is enabled; once
        // enabled it returns the same result as a reset.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, false) {
                setResultAndNavigateBack("reloadFilters", true)
            }
    }

    private fun setupSnackbar() {
        // view is non-null here because this is only called from onViewCreated.
        view?.observeSnackbar(viewLifecycleOwner, viewModel.snackbarMessage, -1)
    }
}

/*
 * Runs a price-range filter screen with a minimum and a maximum field, bound to a view model that
 * validates, parses, formats and clamps prices. onViewCreated sets the binding's lifecycle owner,
 * then wires the snackbar, the field listeners and the back and error handling. While the user
 * types, text watchers show a validation error on each field. When either field loses focus, both
 * fields are parsed, clamped as a pair, written back and stored. A local watchEnabled flag is
 * shared by the watchers and by the reset and focus handlers, so text set by code skips
 * validation.
 */
package de.mellatec.android.ui.search.filter.price

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import app.data.EventObserver
import app.databinding.FragmentSearchFilterPriceBinding
import app.search2.PriceFilterFragmentBase
import app.search2.PriceFilterViewModel
import app.ui.dialog.observeSnackbar
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException

@AndroidEntryPoint
class PriceFilterFragment : PriceFilterFragmentBase() {

    private val viewModel: PriceFilterViewModel by viewModels()
    private lateinit var binding: FragmentSearchFilterPriceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is handed to the binding so layout expressions can read it, and
        // attachToRoot is false because the fragment attaches the returned view itself.
        binding = FragmentSearchFilterPriceBinding.inflate(inflater, container, false).apply {
            viewModel = this@PriceFilterFragment.viewModel
        }
        setupToolbar(binding.toolbar.toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData used in the layout only updates when the binding has a lifecycle owner; using
        // the view's lifecycle stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        showFilterHint()
        bindViewModel()
        observeFilters()
    }

    private fun observeFilters() {
        // An error event and a back press both end the screen with "reloadFilters" set to true, so
        // the caller gets the same result either way.
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver {
            setResultAndNavigateBack("reloadFilters", true)
        })
        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed rather than when the fragment is.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            setResultAndNavigateBack("reloadFilters", true)
        }
    }

    private fun showFilterHint() {
        view?.let { v ->
            v.observeSnackbar(viewLifecycleOwner, viewModel.snackbarMessage, -1)
        }
    }

    private fun bindViewModel() {
        viewModel.minPrice.observe(viewLifecycleOwner) { minP ->
        }
        viewModel.maxPrice.observe(viewLifecycleOwner) { maxP ->
        }
        val startPriceEdittext = binding.minPriceEdittext
        val endPriceEdittext = binding.maxPriceEdittext
        // Suppresses validation while the fields are filled programmatically
        var watchEnabled = true

        // A reset writes the view model's current values into both fields and clears their errors;
        // a null value leaves that field's text as it is.
        viewModel.resetEvent.observe(viewLifecycleOwner) {
            watchEnabled = false
            viewModel.minPrice.value?.let {
                startPriceEdittext.setText(viewModel.formatPrice(it))
            }
            setPriceError(startPriceEdittext, null)

            viewModel.maxPrice.value?.let {
                endPriceEdittext.setText(viewModel.formatPrice(it))
            }
            setPriceError(endPriceEdittext, null)
            watchEnabled = true
        }
        // Starts the field with no error and its suffix visible before any typing.
        setPriceError(startPriceEdittext, null)
        startPriceEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!watchEnabled) return
                val inputText = s.toString()
                // A non-null result is an error message, which is shown and hides the suffix; null
                // clears both.
                viewModel.validatePrice(inputText)?.let {
                    setPriceError(startPriceEdittext, it)
                } ?: run {
                    setPriceError(startPriceEdittext, null)
                }
            }
        })
        setPriceError(endPriceEdittext, null)
        endPriceEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!watchEnabled) return
                val inputText = s.toString()
                viewModel.validatePrice(inputText)?.let {
                    setPriceError(endPriceEdittext, it)
                } ?: run {
                    setPriceError(endPriceEdittext, null)
                }

            }
        })

        // Runs only when a field loses focus. Dots are removed before parsing, so "1.500" is
        // parsed as "1500". A null result or a ParseException falls back to the view model's
        // stored value, and the !! throws if that value is null.
        val sharedFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val focusedOnStartText = view == startPriceEdittext
                val minText = startPriceEdittext.text.toString().replace(".", "")
                val min = try {
                    viewModel.parsePrice(minText) ?: viewModel.minPrice.value!!
                } catch (e: ParseException) {
                    viewModel.minPrice.value!!
                }

                val maxText = endPriceEdittext.text.toString().replace(".", "")
                val max = try {
                    viewModel.parsePrice(maxText) ?: viewModel.maxPrice.value!!
                } catch (e: ParseException) {
                    viewModel.maxPrice.value!!
                }

                // The flag tells clampRange which of the two fields was just left.
                val (clampedMin, clampedMax) = viewModel.clampRange(min, max, focusedOnStartText)

                // Watchers are off while the formatted text is written, so the new text is not
                // validated again.
                watchEnabled = false
                startPriceEdittext.setText(viewModel.formatPrice(clampedMin))
                endPriceEdittext.setText(viewModel.formatPrice(clampedMax))
                watchEnabled = true

                viewModel.updatePrices(clampedMin, clampedMax)
            }
        }

        startPriceEdittext.onFocusChangeListener = sharedFocusChangeListener
        endPriceEdittext.onFocusChangeListener = sharedFocusChangeListener

        // Clearing focus fires the shared focus listener on whichever field had it, so text still
        // being edited is parsed, clamped and stored.
        viewModel.applyEvent.observe(viewLifecycleOwner) {
            startPriceEdittext.clearFocus()
            endPriceEdittext.clearFocus()
        }
    }

    
    private fun setPriceError(editText: TextInputEditText, error: String?) {
        // The cast expects the field's grandparent to be a TextInputLayout and throws
        // ClassCastException if the layout nests it differently.
        val inputLayout = editText.parent.parent as com.google.android.material.textfield.TextInputLayout

        // Hide suffix when error is set, restore it otherwise
        if (!error.isNullOrEmpty()) {
            inputLayout.suffixTextView.visibility = View.INVISIBLE
        } else {
            inputLayout.suffixTextView.visibility = View.VISIBLE
        }

        // A null error clears the message shown on the field.
        editText.error = error
    }
    
    
}

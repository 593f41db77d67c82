package de.mellatec.android.ui.pricealert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsWrapper
import app.data.EventObserver
import app.data.Result
import app.databinding.DialogPriceAlertBinding
import app.notes.AccountRepository
import app.notes.NotedEntityRepository
import app.notes.PriceAlertRepository
import app.notes.PriceAlertRepositoryImpl
import app.pricealert.Hilt_PriceAlertDialog
import app.pricealert.PercentCalculator
import app.pricealert.PriceAlertDialogArgs
import app.pricealert.PriceAlertViewModel
import app.pricealert.PriceAlertViewModelFactory
import dagger.hilt.android.AndroidEntryPoint
import de.mellatec.android.R
import de.mellatec.android.pricealarm.PriceSeekBar
import javax.inject.Inject
import notes2.NotesViewModel

/**
 * The price alert of a product or base product (sheet): a target price below the current price,
 * typed or set with the price seek bar between the thresholds of the arguments, saved or deleted
 * through PriceAlertViewModel, anonymously or for the logged-in user.
 */
@AndroidEntryPoint
class PriceAlertDialog : Hilt_PriceAlertDialog() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var deviceTokenRepository: PriceAlertRepository

    @Inject
    lateinit var loginRepository: AccountRepository

    @Inject
    lateinit var notedEntityRepository: NotedEntityRepository

    @Inject
    lateinit var priceAlertRepository: PriceAlertRepositoryImpl

    private val args: PriceAlertDialogArgs by navArgs()
    private val noteListViewModel: NotesViewModel by activityViewModels()
    private val viewModel: PriceAlertViewModel by activityViewModels {
        PriceAlertViewModelFactory(noteListViewModel, priceAlertRepository, notedEntityRepository, loginRepository, deviceTokenRepository, analyticsWrapper)
    }

    /** The target price in whole euros, as typed or set with the seek bar. */
    private val targetPrice = MutableLiveData<Int?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        targetPrice.value = args.currentThreshold
        viewModel.itemType = args.itemType
        viewModel.requestItem(args.itemId)
        val binding = DialogPriceAlertBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(viewModel)
            // The names of the binding's variables are those of the layout's; saveAlert reads them as
            // id, type (subtitle), name (title), category (note), image (url), price (threshold),
            // offer count (minValue) and target price (liveData).
            setId(args.itemId)
            setSubtitle(args.itemType)
            setTitle(args.itemName)
            setNote(args.itemCategory)
            setUrl(args.itemImageUrl)
            setThreshold(args.itemPrice)
            setMinValue(args.itemOfferCount)
            setMaxValue(args.maxThreshold)
            setLiveData(targetPrice)
        }
        ViewCompat.requireViewById<PriceSeekBar>(binding.root, R.id.price_seek_bar).apply {
            setMaxFloat(args.maxThreshold.toFloat())
            setProgressFloat(args.currentThreshold.toFloat())
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) targetPrice.value = maxOf(args.minThreshold, progressFloat.toInt())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        targetPrice.observe(viewLifecycleOwner) { price ->
            binding.hintView.text = price?.let { getString(R.string.pricealert_percentage, PercentCalculator.percentChange(args.itemPrice, it.toFloat())) }
            binding.priceLayout.error = null
        }
        // A rejected price is shown at the field; a saved or deleted alert closes the sheet.
        viewModel.saveResultLive.observe(viewLifecycleOwner) { result ->
            if (result is Result.Error) binding.priceLayout.error = result.exception.message
        }
        viewModel.deleteSuccessLive.observe(viewLifecycleOwner, EventObserver { dismiss() })
        return binding.root
    }
}

/*
 * Binds the price history screen to two view models: a chart model whose LiveData supplies prices,
 * dates, the selected time interval and an Amazon entry, and an alert model whose LiveData drives
 * the alert switch. Setters and observer callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose mask
 * matches. Bit 4096 marks a full refresh and is part of every mask. Input flows back the other
 * way: a radio group change calls setTimeInterval on the chart model, and a click on
 * chartBackground passes mOfferCount and mListCount to the alert model's requestOpenItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.LineChart;

import de.mellatec.android.R;
import de.mellatec.android.cachedata.model.PriceHistoryEntry;
import de.mellatec.android.ui.Switch;

import app.pricealert.PriceAlertViewModel;

import app.pricehistory.PriceHistoryViewModel;

import callback.CheckedChangeHandler;
import callback.ClickHandler;

public class PriceHistoryBindingImpl extends PriceHistoryBinding implements CheckedChangeHandler.CheckedChangeCallback, ClickHandler.Listener {

    /**
     * Null, so mapBindings is told there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView1;
    @NonNull
    private final Group mboundView10;
    /**
     * Both listener objects are created once in the constructor and attached to views only on a
     * full refresh.
     */
    @Nullable
    private final RadioGroup.OnCheckedChangeListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback43;
    /**
     * Bit 1 << n stands for observed slot n (0 to 9), so 8 is the alert model and 512 the chart
     * model; 1024 and 2048 mark mListCount and mOfferCount, and 4096 a full refresh. Every read
     * and write happens under synchronized(this), because setters and observers can set bits while
     * executeBindings clears them.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_history_header_card, 12);
        sViewsWithIds.put(R.id.price_history_content_card, 13);
        sViewsWithIds.put(R.id.price_history_label_act_price, 14);
        sViewsWithIds.put(R.id.price_history_amazon_label_price, 15);
        sViewsWithIds.put(R.id.price_history_alltime_min_label_price, 16);
        sViewsWithIds.put(R.id.price_history_top_separator, 17);
        sViewsWithIds.put(R.id.price_history_time_interval, 18);
        sViewsWithIds.put(R.id.time_interval_one_month, 19);
        sViewsWithIds.put(R.id.time_interval_three_months, 20);
        sViewsWithIds.put(R.id.time_interval_six_months, 21);
        sViewsWithIds.put(R.id.time_interval_all, 22);
        sViewsWithIds.put(R.id.price_history_chart, 23);
        sViewsWithIds.put(R.id.price_history_legend_mellatec, 24);
        sViewsWithIds.put(R.id.price_legend_mellatec, 25);
        sViewsWithIds.put(R.id.price_history_legend_amazon, 26);
        sViewsWithIds.put(R.id.price_legend_amazon, 27);
        sViewsWithIds.put(R.id.price_history_bottom_separator, 28);
        sViewsWithIds.put(R.id.ico_pricealert, 29);
        sViewsWithIds.put(R.id.pricealert_question_threshold, 30);
        sViewsWithIds.put(R.id.pricealert_switch_label, 31);
    }

    public PriceHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array: slots 0 to 11 hold the root and the views with
        // bound values, and 12 to 31 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private PriceHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 10 is the number of observed slots, 0 to 9, matching the updateRegistration and
        // updateLiveDataRegistration calls in this class.
        super(bindingComponent, root, 10, (ImageView) bindings[29], (TextView) bindings[1], (ConstraintLayout) bindings[10], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[15], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[28], (LineChart) bindings[23], (CardView) bindings[13], (View) bindings[12], (TextView) bindings[14], (View) bindings[26], (View) bindings[24], (TextView) bindings[2], (TextView) bindings[18], (RadioGroup) bindings[8], (View) bindings[17], (TextView) bindings[27], (TextView) bindings[25], (TextView) bindings[30], (Switch) bindings[11], (TextView) bindings[31], (RadioButton) bindings[22], (RadioButton) bindings[19], (RadioButton) bindings[21], (RadioButton) bindings[20]);
        // All bits are set until invalidateAll below replaces them with 4096; every mask in
        // executeBindings includes 4096, so the first pass fills every view.
        mDirtyFlags = -1;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (Group) bindings[5];
        mboundView1.setTag(null);
        mboundView10 = (Group) bindings[9];
        mboundView10.setTag(null);
        alertDetailTitle.setTag(null);
        chartBackground.setTag(null);
        chartLabelMax.setTag(null);
        chartLabelAvg.setTag(null);
        chartLabelCurrent.setTag(null);
        chartLabelPrevious.setTag(null);
        pricehistoryDate.setTag(null);
        pricehistorySince.setTag(null);
        pricehistorySwitch.setTag(null);
        setRootTag(root);
        // The handlers call back into onCheckedChanged and onClick of this binding.
        mCallback42 = new CheckedChangeHandler(this, 1);
        mCallback43 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public final void onCheckedChanged(int i, RadioGroup radioGroup, int i2) {
        PriceHistoryViewModel priceHistoryViewModel = this.mChart;
        if (priceHistoryViewModel != null) {
            priceHistoryViewModel.setTimeInterval(i2);
        }
    }

    @Override
    public final void onClick(int i, View view) {
        String selectedCategory = this.mListCount;
        Long selectedDate = this.mOfferCount;
        PriceAlertViewModel priceAlertViewModel = this.mSummary;
        if (priceAlertViewModel != null) {
            priceAlertViewModel.requestOpenItem(selectedDate, selectedCategory);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: bits set by an observer while this pass runs land in
        // a fresh mDirtyFlags and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PriceAlertViewModel priceAlertViewModel = this.mSummary;
        PriceHistoryViewModel priceHistoryViewModel = this.mChart;
        boolean hasAlert;
        // 4106 = 4096 + 8 + 2: a full refresh, a new alert model, or a change of its alert
        // LiveData.
        if ((dirtyFlags & 4106) != 0) {
            LiveData hasAlertLive;
            if (priceAlertViewModel != null) {
                hasAlertLive = priceAlertViewModel.getHasAlertLive();
            } else {
                hasAlertLive = null;
            }
            // Points observer slot 1 at the current model's LiveData so later value changes set
            // bit 2; with a null model the slot is given null.
            updateLiveDataRegistration(1, hasAlertLive);
            // safeUnbox turns a missing value into false, so the switch shows unchecked until the
            // LiveData holds a value.
            hasAlert = ViewDataBinding.safeUnbox(hasAlertLive != null ? (Boolean) hasAlertLive.getValue() : null);
        } else {
            hasAlert = false;
        }
        String priceSummaryText;
        String priceChangeText;
        String minPriceDateText;
        String selectedPriceText;
        int timeInterval;
        String minPriceText;
        String amazonPriceText;
        int amazonVisibility;
        // 5109 is 4096 plus every chart bit (1, 4, 16, 32, 64, 128, 256, 512), and each inner
        // block tests 4096 + 512 plus its own LiveData bit. Example: only the interval LiveData
        // fires, so dirtyFlags is 32; 32 & 5109 passes, and of the inner masks only 4640 matches,
        // so just the checked radio button is refreshed.
        if ((dirtyFlags & 5109) != 0) {
            if ((dirtyFlags & 4609) != 0) {
                LiveData priceSummary;
                if (priceHistoryViewModel != null) {
                    // Slot 0 observes getAmazonMinPriceDate; its String is formatted with
                    // R.string.date_arg and shown in chartLabelPrevious.
                    priceSummary = priceHistoryViewModel.getAmazonMinPriceDate();
                } else {
                    priceSummary = null;
                }
                updateLiveDataRegistration(0, priceSummary);
                String summary = priceSummary != null ? (String) priceSummary.getValue() : null;
                priceSummaryText = chartLabelPrevious.getResources().getString(R.string.date_arg, summary);
            } else {
                priceSummaryText = null;
            }
            if ((dirtyFlags & 4612) != 0) {
                LiveData priceChange;
                if (priceHistoryViewModel != null) {
                    // Slot 2 observes getPriceSummary; its String is formatted with
                    // R.string.price_chart_change_since_yesterday and shown in pricehistoryDate.
                    priceChange = priceHistoryViewModel.getPriceSummary();
                } else {
                    priceChange = null;
                }
                updateLiveDataRegistration(2, priceChange);
                String change = priceChange != null ? (String) priceChange.getValue() : null;
                priceChangeText = pricehistoryDate.getResources().getString(R.string.price_chart_change_since_yesterday, change);
            } else {
                priceChangeText = null;
            }
            if ((dirtyFlags & 4624) != 0) {
                LiveData minPriceDate;
                if (priceHistoryViewModel != null) {
                    minPriceDate = priceHistoryViewModel.getMinPriceDate();
                } else {
                    minPriceDate = null;
                }
                updateLiveDataRegistration(4, minPriceDate);
                String date = minPriceDate != null ? (String) minPriceDate.getValue() : null;
                minPriceDateText = chartLabelAvg.getResources().getString(R.string.date_arg, date);
            } else {
                minPriceDateText = null;
            }
            if ((dirtyFlags & 4640) != 0) {
                LiveData timeIntervalView;
                if (priceHistoryViewModel != null) {
                    timeIntervalView = priceHistoryViewModel.getTimeIntervalView();
                } else {
                    timeIntervalView = null;
                }
                updateLiveDataRegistration(5, timeIntervalView);
                // A null LiveData or a null value unboxes to 0.
                timeInterval = ViewDataBinding.safeUnbox(timeIntervalView != null ? (Integer) timeIntervalView.getValue() : null);
            } else {
                timeInterval = 0;
            }
            if ((dirtyFlags & 4672) != 0) {
                LiveData minPriceEntry;
                if (priceHistoryViewModel != null) {
                    minPriceEntry = priceHistoryViewModel.getMinPriceEntry();
                } else {
                    minPriceEntry = null;
                }
                updateLiveDataRegistration(6, minPriceEntry);
                PriceHistoryEntry priceHistoryEntry;
                if (minPriceEntry != null) {
                    priceHistoryEntry = (PriceHistoryEntry) minPriceEntry.getValue();
                } else {
                    priceHistoryEntry = null;
                }
                // With no entry, a null Float is passed to the format string.
                Float minPrice = priceHistoryEntry != null ? priceHistoryEntry.getMinPrice() : null;
                minPriceText = chartLabelMax.getResources().getString(R.string.price_formatted, minPrice);
            } else {
                minPriceText = null;
            }
            // 4736 = 4096 + 512 + 128; the view updates further down use the same mask, so
            // amazonVisibility and amazonPriceText are always computed here before they are used.
            long amazonFlags = dirtyFlags & 4736;
            if (amazonFlags != 0) {
                LiveData amazonMinPriceDate;
                if (priceHistoryViewModel != null) {
                    amazonMinPriceDate = priceHistoryViewModel.getAmazonMinPriceEntry();
                } else {
                    amazonMinPriceDate = null;
                }
                updateLiveDataRegistration(7, amazonMinPriceDate);
                PriceHistoryEntry amazonEntry;
                if (amazonMinPriceDate != null) {
                    amazonEntry = (PriceHistoryEntry) amazonMinPriceDate.getValue();
                } else {
                    amazonEntry = null;
                }
                Float amazonPrice = amazonEntry != null ? amazonEntry.getMinAmazonPrice() : null;
                boolean hasAmazonEntry = amazonEntry != null;
                if (amazonFlags != 0) {
                    dirtyFlags |= hasAmazonEntry ? 16384 : 8192;
                }
                amazonPriceText = chartLabelCurrent.getResources().getString(R.string.price_formatted, amazonPrice);
                // The Amazon rows show only when an entry exists.
                amazonVisibility = hasAmazonEntry ? View.VISIBLE : View.GONE;
            } else {
                amazonPriceText = null;
                // This default is never applied, because the visibility setters run under the same
                // 4736 mask as the branch above.
                amazonVisibility = 0;
            }
            if ((dirtyFlags & 4864) != 0) {
                LiveData selectedPriceView;
                if (priceHistoryViewModel != null) {
                    selectedPriceView = priceHistoryViewModel.getSelectedPriceView();
                } else {
                    selectedPriceView = null;
                }
                updateLiveDataRegistration(8, selectedPriceView);
                Float selectedPrice = selectedPriceView != null ? (Float) selectedPriceView.getValue() : null;
                // Slot 8 holds a Float price, formatted with R.string.price_formatted and shown in
                // alertDetailTitle.
                selectedPriceText = alertDetailTitle.getResources().getString(R.string.price_formatted, selectedPrice);
            } else {
                selectedPriceText = null;
            }
        } else {
            // Reached only when neither a chart bit nor 4096 is set; these defaults never reach a
            // view, because every write below that uses them tests a mask contained in 5109.
            minPriceDateText = null;
            priceSummaryText = null;
            selectedPriceText = null;
            priceChangeText = null;
            amazonPriceText = null;
            minPriceText = null;
            timeInterval = 0;
            amazonVisibility = 0;
        }
        if ((dirtyFlags & 4736) != 0) {
            // Both groups get one visibility, so the Amazon views in each appear and vanish
            // together.
            this.mboundView1.setVisibility(amazonVisibility);
            this.mboundView10.setVisibility(amazonVisibility);
            TextViewBindingAdapter.setText(this.chartLabelCurrent, amazonPriceText);
        }
        if ((dirtyFlags & 4864) != 0) {
            TextViewBindingAdapter.setText(this.alertDetailTitle, selectedPriceText);
        }
        if ((dirtyFlags & 4096) != 0) {
            // Attached only on a full refresh, because the handler objects never change.
            this.chartBackground.setOnClickListener(this.mCallback43);
            RadioGroupBindingAdapter.setListeners(this.pricehistorySince, this.mCallback42, null);
        }
        if ((dirtyFlags & 4672) != 0) {
            TextViewBindingAdapter.setText(this.chartLabelMax, minPriceText);
        }
        if ((dirtyFlags & 4624) != 0) {
            TextViewBindingAdapter.setText(this.chartLabelAvg, minPriceDateText);
        }
        if ((dirtyFlags & 4609) != 0) {
            TextViewBindingAdapter.setText(this.chartLabelPrevious, priceSummaryText);
        }
        if ((dirtyFlags & 4612) != 0) {
            TextViewBindingAdapter.setText(this.pricehistoryDate, priceChangeText);
        }
        if ((dirtyFlags & 4640) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.pricehistorySince, timeInterval);
        }
        if ((dirtyFlags & 4106) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.pricehistorySwitch, hasAlert);
        }
    }

    @Override
    public void setOfferCount(@Nullable Long l) {
        this.mOfferCount = l;
        synchronized (this) {
            // Bit 2048 is tested by no mask in executeBindings, so this only schedules a pass; the
            // value matters when onClick reads it. Property id 23 matches the one in setVariable.
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setListCount(@Nullable String str) {
        this.mListCount = str;
        synchronized (this) {
            // Like bit 2048, bit 1024 is tested by no mask; mListCount is read only in onClick.
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSummary(@Nullable PriceAlertViewModel priceAlertViewModel) {
        // Moves observer slot 3 to the new alert model so its property changes reach
        // onChangeHistoryModel; bit 8 makes the next pass rebind the alert LiveData to slot 1.
        updateRegistration(3, priceAlertViewModel);
        this.mSummary = priceAlertViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setChart(@Nullable PriceHistoryViewModel priceHistoryViewModel) {
        // Slot 9 watches the chart model object itself; bit 512 is in every chart mask, so a new
        // model makes the next pass re-read all of its LiveData.
        updateRegistration(9, priceHistoryViewModel);
        this.mChart = priceHistoryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4096 alone matches every mask, so any bits already set add
            // nothing.
            this.mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Slots match the registration calls: 0 Amazon date, 1 alert flag, 2 change since
        // yesterday, 3 alert model, 4 minimum-price date, 5 interval, 6 minimum-price entry, 7
        // Amazon entry, 8 selected price, 9 chart model.
        switch (i) {
            case 0:
                return onChangePriceSummary((LiveData) obj, i2);
            case 1:
                return onChangeLiveDataMain((LiveData) obj, i2);
            case 2:
                return onChangePriceChange((LiveData) obj, i2);
            case 3:
                return onChangeHistoryModel((PriceAlertViewModel) obj, i2);
            case 4:
                return onChangeMinPriceDate((LiveData) obj, i2);
            case 5:
                return onChangeTimeIntervalView((LiveData) obj, i2);
            case 6:
                return onChangeAlertLive((LiveData) obj, i2);
            case 7:
                return onChangeAmazonMinPriceDate((LiveData) obj, i2);
            case 8:
                return onChangeSelectedPriceView((LiveData) obj, i2);
            case 9:
                return onChangeIntervalModel((PriceHistoryViewModel) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangePriceSummary(LiveData liveData, int i) {
        // LiveData changes arrive with field id 0; any other id returns false and marks nothing.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeLiveDataMain(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePriceChange(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeHistoryModel(PriceAlertViewModel priceAlertViewModel, int i) {
        // Property 13 of the alert model sets bit 2, the same as a change of its alert LiveData,
        // so the switch is refreshed. Id 0 (all properties) sets bit 8, which also re-reads the
        // LiveData.
        if (i != 0) {
            if (i != 13) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeMinPriceDate(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeTimeIntervalView(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeAlertLive(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeAmazonMinPriceDate(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeSelectedPriceView(LiveData liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeIntervalModel(PriceHistoryViewModel priceHistoryViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Ids 41, 28, 23 and 54 match the notifyPropertyChanged ids in the setters; any other id
        // returns false, telling the caller the variable is not used by this layout.
        if (41 == i) {
            setSummary((PriceAlertViewModel) obj);
            return true;
        } else if (28 == i) {
            setListCount((String) obj);
            return true;
        } else if (23 == i) {
            setOfferCount((Long) obj);
            return true;
        } else if (54 != i) {
            return false;
        } else {
            setChart((PriceHistoryViewModel) obj);
            return true;
        }
    }
}

/*
 * Abstract view holder for a price history screen. It holds a LineChart inside a CardView with
 * min, max, average, middle, current and previous price labels. It also holds a time-range
 * RadioGroup with one-week, two-week, four-week and year buttons, plus from, to and value texts
 * for the range. The rest are a state text pair, an alert icon and title, dividers and the app's
 * Switch. Four binding variables sit beside the views: the PriceHistoryViewModel in mChart, a
 * String list count, a Long offer count and a PriceAlertViewModel in mSummary. All four setters
 * are abstract and none of the fields is assigned in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import de.mellatec.android.ui.Switch;
import app.pricealert.PriceAlertViewModel;
import app.pricehistory.PriceHistoryViewModel;

public abstract class PriceHistoryBinding extends ViewDataBinding {
    protected PriceHistoryViewModel mChart;
    /**
     * The list count is a String, while the offer count below is a boxed Long that may be null;
     * both are null until assigned.
     */
    protected String mListCount;
    protected Long mOfferCount;
    protected PriceAlertViewModel mSummary;
    public final ImageView alertDetailIcon;
    public final TextView alertDetailTitle;
    public final ConstraintLayout chartBackground;
    public final TextView chartLabelMin;
    public final TextView chartLabelMax;
    public final TextView chartLabelAvg;
    public final TextView chartLabelMid;
    public final TextView chartLabelCurrent;
    public final TextView chartLabelPrevious;
    public final View chartLine;
    public final LineChart chartView;
    public final CardView detailChart;
    public final View divider1;
    /**
     * Unlike the other dividers this one is a TextView, so it can carry text.
     */
    public final TextView divider2;
    public final View divider3;
    public final View divider4;
    public final TextView pricehistoryDate;
    public final TextView pricehistoryState;
    public final TextView pricehistoryStateValue;
    public final RadioGroup pricehistorySince;
    public final View pricehistorySinceBg;
    public final TextView pricehistorySinceFrom;
    public final TextView pricehistorySinceTo;
    public final TextView pricehistorySinceValue;
    /**
     * Switch is the app's own de.mellatec.android.ui.Switch, not android.widget.Switch.
     */
    public final Switch pricehistorySwitch;
    public final RadioButton pricehistorySinceWeek1;
    public final RadioButton pricehistorySinceWeek2;
    public final RadioButton pricehistorySinceWeek4;
    public final RadioButton pricehistorySinceYear;

    /**
     * Argument order differs from field order. The state value (textView11) comes after the radio
     * group and its background view6. The switch comes before the range value text (textView14).
     * The four radio buttons run week1, week2, week4, year at the end. Swapping two TextView
     * arguments would still compile but label the wrong views.
     */
    protected PriceHistoryBinding(Object dataBindingComponent, View view, int i, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, View view2, LineChart lineChart, CardView cardView, View view3, TextView textView8, View view4, View view5, TextView textView9, TextView textView10, RadioGroup radioGroup, View view6, TextView textView11, TextView textView12, TextView textView13, Switch switchView, TextView textView14, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4) {
        super(dataBindingComponent, view, i);
        this.alertDetailIcon = imageView;
        this.alertDetailTitle = textView;
        this.chartBackground = constraintLayout;
        this.chartLabelMin = textView2;
        this.chartLabelMax = textView3;
        this.chartLabelAvg = textView4;
        this.chartLabelMid = textView5;
        this.chartLabelCurrent = textView6;
        this.chartLabelPrevious = textView7;
        this.chartLine = view2;
        this.chartView = lineChart;
        this.detailChart = cardView;
        this.divider1 = view3;
        this.divider2 = textView8;
        this.divider3 = view4;
        this.divider4 = view5;
        this.pricehistoryDate = textView9;
        this.pricehistoryState = textView10;
        this.pricehistoryStateValue = textView11;
        this.pricehistorySince = radioGroup;
        this.pricehistorySinceBg = view6;
        this.pricehistorySinceFrom = textView12;
        this.pricehistorySinceTo = textView13;
        this.pricehistorySinceValue = textView14;
        this.pricehistorySwitch = switchView;
        this.pricehistorySinceWeek1 = radioButton;
        this.pricehistorySinceWeek2 = radioButton2;
        this.pricehistorySinceWeek4 = radioButton3;
        this.pricehistorySinceYear = radioButton4;
    }

    /**
     * Each getter returns its field as stored, null until a subclass assigns it.
     */
    public String getListCount() { return mListCount; }

    public Long getOfferCount() { return mOfferCount; }

    public PriceAlertViewModel getSummary() { return mSummary; }

    public abstract void setChart(PriceHistoryViewModel priceHistoryViewModel);

    public abstract void setListCount(String str);

    public abstract void setOfferCount(Long l);

    public abstract void setSummary(PriceAlertViewModel priceAlertViewModel);
}

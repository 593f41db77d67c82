package app.pricehistory

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.github.mikephil.charting.charts.LineChart
import de.mellatec.android.cachedata.model.PriceHistoryEntry

/**
 * The price history screen's chart setup: the teaser's lines, and
 * while the chart is touched its scrolling parent does not take the gesture.
 */
object PriceHistoryChart {
    @SuppressLint("ClickableViewAccessibility")
    fun setup(context: Context, chart: LineChart, priceHistory: List<PriceHistoryEntry>, touchEnabled: Boolean, scrollContainer: View) {
        setupPriceHistoryChart(context, chart, priceHistory, touchEnabled)
        chart.setOnTouchListener { _, _ -> scrollContainer.parent.requestDisallowInterceptTouchEvent(true); false }
    }
}

package app.pricehistory

import android.content.Context
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.PriceHistoryEntry
import de.mellatec.android.ui.pricehistory.PricehistoryViewModel

/**
 * Change between the last two entries' lowest prices, as PricehistoryViewModel's formatter gives
 * it: 100 then 102 gives "+2,0%", a change under half a percent "unverändert", fewer than two
 * entries or a missing price "?".
 */
fun priceChangeSinceYesterday(priceHistory: List<PriceHistoryEntry>): String =
    PricehistoryViewModel.PriceChangeFormatter(priceHistory)

/**
 * Puts the lowest prices and the lowest Amazon prices of the entries, in their order, into the
 * chart as two lines in the legend colours. Entries without a price are left out of that line.
 */
fun setupPriceHistoryChart(context: Context, chart: LineChart, priceHistory: List<PriceHistoryEntry>, touchEnabled: Boolean) {
    val minPrices = priceHistory.mapIndexedNotNull { index, entry -> entry.minPrice?.let { Entry(index.toFloat(), it) } }
    val amazonPrices = priceHistory.mapIndexedNotNull { index, entry -> entry.minAmazonPrice?.let { Entry(index.toFloat(), it) } }
    val minPriceSet = LineDataSet(minPrices, "Mellatec")
    minPriceSet.color = ContextCompat.getColor(context, R.color.pricechart_legend_mellatec)
    val amazonSet = LineDataSet(amazonPrices, "Amazon")
    amazonSet.color = ContextCompat.getColor(context, R.color.pricechart_legend_amazon)
    chart.setTouchEnabled(touchEnabled)
    chart.setData(LineData(minPriceSet, amazonSet))
}

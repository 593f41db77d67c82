/*
 * Renders a Compose screen that lists a product's paged test reports, with an optional
 * average-rating summary and pull-to-refresh. TestReportsPage builds a Material theme from the
 * context's MDC theme, draws a top bar with the report count and current sort title, and passes
 * the paging data and callbacks to TestReportsList. TestReportsList fills a lazy column in a fixed
 * order: the summary header, a heading row with the sort button, the report cards, and then a
 * spinner while more pages append. The caller owns the paging data, the refresh flag and the
 * pull-refresh state; this code only reads them and reports clicks back through the lambdas.
 */
package testreport

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.List
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.account.ui.TypographyStyles
import com.google.accompanist.themeadapter.material.createMdcTheme
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.TestReport
import grade.GradeTable
import ui.baseproduct.compose.TestReportCard

/**
 * Treats averageRating as a percentage on a 0 to 100 scale: the ring and its label appear only
 * when the rating is non-null, while the sentence to the right is always shown.
 */
@Composable
private fun TestReportAverageRatingCard(
    name: String,
    numberOfReports: Int,
    averageRating: Float?,
    modifier: Modifier = Modifier
) {
    Card(
        modifier = modifier,
        elevation = 5.dp
    ) {
        Row(modifier = Modifier.padding(16.dp)) {
            if(averageRating != null) {
                Box(modifier = Modifier.padding(end = 16.dp), contentAlignment = Alignment.Center) {
                    // Progress is the rating divided by 100, so 87.6 fills 0.876 of the ring;
                    // GradeTable picks the ring colour from the same rating.
                    CircularProgressIndicator(
                        progress = averageRating / 100,
                        modifier = Modifier.size(90.dp),
                        color = colorResource(id = GradeTable.getRatingColor(averageRating)),
                        strokeWidth = 6.dp,
                        backgroundColor = colorResource(id = R.color.gray_bg)
                    )
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // toInt truncates rather than rounds, so 87.6 is shown as "87%"; the
                        // doubled percent sign prints a literal percent sign.
                        Text(
                            text = String.format("%d%%", averageRating.toInt()),
                            style = TypographyStyles.largeBoldBlack
                        )
                        Text(
                            text = stringResource(id = R.string.detail_note),
                            style = TypographyStyles.mediumMediumBlack
                        )
                    }
                }
            }
            // The base sentence takes the report count and the name. The continuation with the
            // truncated rating is added only for ratings above zero; a null or zero rating ends
            // the sentence with a period. A rating of exactly 0 still draws an empty ring.
            val averageRatingString = stringResource(R.string.testreports_average_rating_text, numberOfReports, name) +
                    if(averageRating != null && averageRating > 0) " " + stringResource(R.string.testreports_average_rating_text_cont,
                        averageRating.toInt())
                    else "."
            Text(
                text = averageRatingString,
                style = TypographyStyles.mediumMediumBlack
            )
        }
    }
}

/**
 * Emits the list rows in order: the summary header, the heading with the sort button, the report
 * cards, and the append spinner. Whether each one appears depends on the report count and on the
 * paging load states.
 */
@Composable
private fun TestReportsList(
    testReportPagingData: LazyPagingItems<TestReport>,
    name: String,
    numberOfReports: Int,
    averageRating: Float?,
    onSortButtonPress: () -> Unit,
    onReadButtonPress: (TestReport) -> Unit,
    isRefreshing: Boolean,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        modifier = modifier.background(colorResource(R.color.gray_bg))
    ) {
        // The average-rating header is left out entirely when the count is zero or below.
        if(numberOfReports > 0) {
            item {
                Column {
                    Text(
                        text = stringResource(R.string.global_note),
                        modifier = Modifier.padding(bottom = 8.dp).height(28.dp),
                        style = TextStyle(
                            color = colorResource(R.color.outer_space),
                            fontSize = 20.sp,
                            fontFamily = FontFamily(Font(R.font.roboto_medium))
                        )
                    )
                    TestReportAverageRatingCard(
                        name,
                        numberOfReports,
                        averageRating,
                        Modifier.widthIn(360.dp, 600.dp).fillMaxWidth()
                    )
                }
            }
        }
        item {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    text = stringResource(R.string.test_reports),
                    modifier = Modifier.alignByBaseline().height(28.dp),
                    style = TextStyle(
                        color = colorResource(R.color.outer_space),
                        fontSize = 20.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_medium))
                    )
                )
                // The sort button is disabled for as long as isRefreshing is true, so no sort
                // request can be made during a refresh.
                TextButton(
                    onClick = { onSortButtonPress() },
                    modifier = Modifier.alignByBaseline(),
                    enabled = !isRefreshing
                ) {
                    Icon(Icons.Filled.List, null)
                }
            }
        }
        // Reports are only listed once the initial load has finished
        if(testReportPagingData.loadState.refresh is LoadState.NotLoading) {
            // The report id serves as the item key, so the ids of the loaded reports must be
            // unique, because LazyColumn rejects duplicate keys. Reading an index through
            // LazyPagingItems can also trigger loading of further pages.
            items(
                count = testReportPagingData.itemCount,
                key = testReportPagingData.itemKey { it.id }
            ) { index ->
                val testReport = testReportPagingData[index]
                // A null entry is a slot whose data has not loaded yet; it renders nothing rather
                // than a placeholder card.
                if (testReport != null) {
                    // Only cards after the first get top padding, so there is a 16dp gap between
                    // cards but none above the first one.
                    val paddingTop = if (index > 0) Modifier.padding(top = 16.dp) else Modifier
                    TestReportCard(
                        testReport,
                        onReadButtonPress,
                        Modifier.fillMaxWidth().then(paddingTop),
                        9
                    )
                }
            }
        }
        // While the next page is being appended, a spinner is added as the last row below the
        // loaded cards.
        if(testReportPagingData.loadState.append is LoadState.Loading) {
            item {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * Screen for test reports page
 * @param testReportPagingData the list of test reports to show
 * @param onSortButtonPress the listener for clicks on the sort button
 * @param onReadButtonPress the listener for clicks on the read test report button
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TestReportsPage(
    testReportPagingData: LazyPagingItems<TestReport>,
    numberOfReports: Int,
    averageRating: Float?,
    productName: String,
    @StringRes title: Int,
    onSortButtonPress: () -> Unit,
    onReadButtonPress: (TestReport) -> Unit,
    isRefreshing: Boolean,
    pullRefreshState: PullRefreshState,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Material theme values are read from the context's MDC theme
    val (colors, typography, shapes) = createMdcTheme(
        context = context,
        layoutDirection = LocalLayoutDirection.current,
        setTextColors = true
    )
    // Any theme part that the MDC adapter returns as null falls back to the value of the enclosing
    // MaterialTheme.
    MaterialTheme(
        colors = colors ?: MaterialTheme.colors,
        typography = typography ?: MaterialTheme.typography,
        shapes = shapes ?: MaterialTheme.shapes
    ) {
        Scaffold(
            modifier = modifier,
            topBar = {
                TopAppBar(
                    backgroundColor = colorResource(id = R.color.denim),
                    elevation = 0.dp,
                    title = {
                        Column {
                            // The headline is formatted with the total report count, not with the
                            // number of items loaded so far.
                            Text(
                                text = stringResource(R.string.headline_testreports, numberOfReports),
                                style = TextStyle(
                                    color = colorResource(R.color.white),
                                    fontSize = 20.sp,
                                    fontFamily = FontFamily(Font(R.font.roboto_medium))
                                )
                            )
                            // The title resource is resolved first and then inserted into the sort
                            // caption, so the caller passes a string resource id rather than text.
                            Text(
                                text = stringResource(R.string.testreports_sort, stringResource(title)),
                                style = TextStyle(
                                    color = colorResource(R.color.white),
                                    fontSize = 14.sp,
                                    fontFamily = FontFamily(Font(R.font.roboto))
                                )
                            )
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = { onNavigateBack() }) {
                            Icon(Icons.Filled.ArrowBack, null)
                        }
                    }
                )
            }
        ) { contentPadding ->
            Box(modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.gray_bg))
                .padding(contentPadding)
                .pullRefresh(pullRefreshState)) {

                // The list is held between 360dp and 600dp wide and centred, so on wide screens it
                // does not stretch edge to edge while the grey background fills the rest.
                TestReportsList(
                    testReportPagingData,
                    productName,
                    numberOfReports,
                    averageRating,
                    onSortButtonPress,
                    onReadButtonPress,
                    isRefreshing,
                    Modifier.widthIn(360.dp, 600.dp).fillMaxHeight().align(Alignment.Center)
                )
                // The indicator is declared after the list so it draws on top of it at the top
                // centre. It shares pullRefreshState with the Box's pullRefresh modifier, which
                // feeds it the pull gestures.
                PullRefreshIndicator(isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }
}

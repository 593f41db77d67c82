/*
 * Shows one test report as a scrollable detail screen, with an optional pros list and an optional
 * cons list. The caller supplies the report and both lists, and handles navigation through two
 * callbacks: onNavigateBack for the top bar's back button and onOpenSource for the button that
 * appears when the report has a URL. The screen is wrapped in a Material theme built from the
 * Android context's theme. Inside it, a Scaffold holds a flat top bar and a scrolling column. That
 * column draws the report card, the green pros block, the red cons block and a footer, and each
 * block is shown only when its data is present.
 */
package testreport

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.ui.TypographyStyles
import app.ui.testreports.TextUtils2.capitalizeFirstWord
import coil.compose.AsyncImage
import com.google.accompanist.themeadapter.material.createMdcTheme
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.TestReport
import html.HtmlText
import offer.compose.Footer

/**
 * Stateless apart from the scroll position: every value shown comes from the parameters, so a new
 * report or new lists passed in by the caller redraw the screen. A null report leaves only the top
 * bar and the empty grey background.
 */
@Composable
fun TestReportDetailPage(
    report: TestReport?,
    pros: List<String>?,
    cons: List<String>?,
    onOpenSource: (TestReport) -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // createMdcTheme reads the colors, typography and shapes of the context's theme. It can return
    // null for any of the three, which is why each one is destructured separately here.
    val (colors, typography, shapes) =
        createMdcTheme(
            context = LocalContext.current,
            layoutDirection = LocalLayoutDirection.current,
            setTextColors = true,
        )

    // Each theme part falls back on its own to the MaterialTheme value already in effect. So if,
    // for example, only the colors could be read, the screen uses those colors with the
    // surrounding typography and shapes.
    MaterialTheme(
        colors = colors ?: MaterialTheme.colors,
        typography = typography ?: MaterialTheme.typography,
        shapes = shapes ?: MaterialTheme.shapes,
    ) {
        // The top bar has an empty title and no elevation, so it shows only the back arrow on the
        // denim background.
        Scaffold(
            modifier = modifier,
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(
                            onClick = { onNavigateBack() },
                            content = { NavIconBackArrow().Render() },
                        )
                    },
                    backgroundColor = colorResource(R.color.denim),
                    elevation = 0.dp,
                )
            },
            content = { contentPadding ->
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .background(color = colorResource(R.color.gray_bg))
                            .padding(contentPadding),
                ) {
                    // Held with remember so the scroll offset survives recomposition of this page;
                    // it is not saved beyond that.
                    val scrollState = rememberScrollState()
                    // The width is kept between 360 dp and 600 dp, so on wide screens the content
                    // stops growing at 600 dp. horizontalAlignment centres narrower children, such
                    // as a short footer, inside that width.
                    Column(
                        modifier =
                            Modifier
                                .widthIn(360.dp, 600.dp)
                                .verticalScroll(scrollState)
                                .padding(horizontal = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A null report draws nothing inside the scrolling column, neither the
                        // card nor the footer; the top bar from the Scaffold remains.
                        if (report == null) {
                            // This labelled return leaves the whole Scaffold content lambda. That
                            // works because Box and Column are inline, and it is why the footer
                            // below is skipped as well.
                            return@Scaffold
                        }

                        // The open-source button exists only when reportUrl is neither null nor
                        // empty. The callback then receives the whole report, not just the URL.
                        if (!report.reportUrl.isNullOrEmpty()) {
                            Row(modifier = Modifier.fillMaxWidth()) {
                                // The weighted spacer takes all free width in the row, which
                                // pushes the button to the end edge of the content.
                                Spacer(modifier = Modifier.weight(1f))

                                OutlinedButton(
                                    onClick = { onOpenSource(report) },
                                ) {
                                    // The button shows only a drawable and has no content
                                    // description, so it carries no text of its own.
                                    Image(
                                        painter = painterResource(id = R.drawable.ico_close_test),
                                        contentDescription = null,
                                    )
                                }
                            }
                        }

                        // The card holds the report header and, beneath it, the pros and cons
                        // blocks. That is why those blocks span the card's width.
                        Card(
                            modifier = Modifier.fillMaxWidth(),
                            elevation = 0.dp,
                        ) {
                            Column {
                                Column(modifier = Modifier.padding(16.dp)) {
                                    // The reviewer name and logo sit at opposite ends of the row,
                                    // aligned on their bottom edges.
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Bottom,
                                    ) {
                                        // A missing reviewer name is drawn as an empty text rather
                                        // than removing the element, so the logo keeps its place
                                        // at the end of the row.
                                        Text(
                                            text = report.reviewerName.orEmpty(),
                                            style = TypographyStyles.mediumBoldDarkGray,
                                        )

                                        val imageWidth = 80.dp
                                        val imageHeight = 20.dp
                                        // Converts the fixed display size to device pixels for the
                                        // image request. For example, at density 2.0 the 80 dp by
                                        // 20 dp box becomes 160 by 40 px.
                                        val imageWidthPx = with(LocalDensity.current) { imageWidth.roundToPx() }
                                        val imageHeightPx = with(LocalDensity.current) { imageHeight.roundToPx() }
                                        // When reviewerImg is null the whole chain yields a null
                                        // model. Otherwise w and h are appended to any query the
                                        // URL already has, giving for example w=160&h=40 at
                                        // density 2.0. ContentScale.Fit then keeps the whole logo
                                        // visible inside the box.
                                        AsyncImage(
                                            modifier = Modifier.width(imageWidth).height(imageHeight),
                                            // Request the image in the size it is displayed at.
                                            model =
                                                report.reviewerImg
                                                    ?.let { Uri.parse(it) }
                                                    ?.buildUpon()
                                                    ?.appendQueryParameter("w", imageWidthPx.toString())
                                                    ?.appendQueryParameter("h", imageHeightPx.toString())
                                                    ?.build()
                                                    ?.toString(),
                                            contentDescription = null,
                                            contentScale = ContentScale.Fit,
                                            // The placeholder is only shown in previews.
                                            placeholder =
                                                if (LocalInspectionMode.current) {
                                                    // Previews run in inspection mode, where no network
                                                    // image loads, so this logo stands in for the
                                                    // reviewer image.
                                                    painterResource(R.drawable.ic_logo_mellatec_de_colored)
                                                } else {
                                                    null
                                                },
                                        )
                                    }

                                    // The date line is always shown. A null creationDateDisplay is
                                    // formatted into the string resource as an empty value.
                                    Text(
                                        modifier = Modifier.padding(top = 8.dp),
                                        text = stringResource(id = R.string.product_review_date, report.creationDateDisplay.orEmpty()),
                                        style = TypographyStyles.smallNormalGray,
                                    )
                                    // The rating line is shown only for a non-empty
                                    // reviewRatingWord and is tinted with the orange link colour.
                                    if (!report.reviewRatingWord.isNullOrEmpty()) {
                                        Text(
                                            text =
                                                stringResource(
                                                    id = R.string.product_review_result,
                                                    report.reviewRatingWord.orEmpty(),
                                                ),
                                            style = TypographyStyles.smallNormalGray,
                                            color = colorResource(id = R.color.btn_link_orange_default),
                                        )
                                    }
                                    // The summary heading and the HTML body appear together, and
                                    // only when the summary text is non-empty.
                                    if (!report.summary.isNullOrEmpty()) {
                                        Text(
                                            modifier = Modifier.padding(top = 8.dp),
                                            text = stringResource(id = R.string.product_review_summary),
                                            style = TypographyStyles.mediumNormalDarkGray,
                                        )
                                        // Links in the summary HTML are passed as not clickable,
                                        // with fromHtml flags of 0 (legacy mode).
                                        HtmlText(
                                            text = report.summary.orEmpty(),
                                            style = TypographyStyles.mediumNormalDarkGray,
                                            linksClickable = false,
                                            flags = 0,
                                        )
                                    }
                                    // This weighted spacer takes whatever height is left in this
                                    // inner column after its other children, placing the source
                                    // row below it.
                                    Spacer(modifier = Modifier.weight(1f))
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.Bottom,
                                    ) {
                                        // capitalizeFirstWord returns a string that is tested for
                                        // emptiness here. An empty result hides the source line.
                                        val source = capitalizeFirstWord(report.source)
                                        if (source.isNotEmpty()) {
                                            Text(
                                                modifier = Modifier.padding(top = 8.dp),
                                                text = stringResource(id = R.string.product_review_source, source),
                                                style = TypographyStyles.smallNormalGray,
                                            )
                                        } else {
                                            // Without a source, a weighted spacer fills the row
                                            // instead of the text.
                                            Spacer(modifier = Modifier.weight(1f))
                                        }
                                    }
                                }

                                // The pros block is drawn only for a non-null, non-empty list. The
                                // 32 dp padding applies inside the green background.
                                if (!pros.isNullOrEmpty()) {
                                    Column(
                                        modifier =
                                            Modifier
                                                .fillMaxWidth()
                                                .background(color = colorResource(R.color.green_01))
                                                .padding(32.dp),
                                    ) {
                                        Text(
                                            text = stringResource(id = R.string.pros_title),
                                            style = TypographyStyles.mediumBoldDarkGray,
                                        )

                                        // One row per entry, in list order. Duplicate strings are
                                        // shown as many times as they occur.
                                        pros.forEach { text ->
                                            Row(
                                                modifier = Modifier.padding(top = 16.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                // The check icon is tinted white regardless of the
                                                // drawable's own colour.
                                                Icon(
                                                    painter = painterResource(id = R.drawable.ico_check_circle),
                                                    contentDescription = null,
                                                    tint = Color.White,
                                                )
                                                Text(
                                                    modifier = Modifier.padding(start = 8.dp),
                                                    text = text,
                                                    style = TypographyStyles.textstyleBody1,
                                                )
                                            }
                                        }
                                    }
                                }

                                // The cons block mirrors the pros block, using the red background,
                                // the cons title and the cross icon. It is likewise skipped for a
                                // null or empty list.
                                if (!cons.isNullOrEmpty()) {
                                    Column(
                                        modifier =
                                            Modifier
                                                .fillMaxWidth()
                                                .background(color = colorResource(R.color.red_01))
                                                .padding(32.dp),
                                    ) {
                                        Text(
                                            text = stringResource(id = R.string.cons_title),
                                            style = TypographyStyles.mediumBoldDarkGray,
                                        )
                                        // Entries are drawn in list order, each with a 16 dp gap
                                        // above it.
                                        cons.forEach { text ->
                                            Row(
                                                modifier = Modifier.padding(top = 16.dp),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                Icon(
                                                    painter = painterResource(id = R.drawable.ico_circle_x),
                                                    contentDescription = null,
                                                    tint = Color.White,
                                                )
                                                Text(
                                                    modifier = Modifier.padding(start = 8.dp),
                                                    text = text,
                                                    style = TypographyStyles.textstyleBody1,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The footer is the last child of the scrolling column, so it scrolls with
                        // the report rather than staying fixed on screen.
                        Footer()
                    }
                }
            },
        )
    }
}

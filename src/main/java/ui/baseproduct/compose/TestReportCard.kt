/*
 * Renders one test report as a card with a header row (reviewer name and a logo image fetched at
 * its shown pixel size), a date line, an optional rating line, an optional HTML summary and a
 * bottom row with the source and one action button. Every value comes from the TestReport passed
 * in, and the card holds no state of its own, so each recomposition reads the report afresh.
 * Clicks leave the card either through UrlOpener or through the caller's onReadButtonPress
 * callback.
 */
package ui.baseproduct.compose

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dialog.UrlOpener
import coil3.compose.AsyncImage
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.TestReport
import app.ui.testreports.TextUtils2
import html.HtmlText
import app.account.ui.TypographyStyles

/**
 * The modifier goes to the outer Card only, and maxLines caps just the HTML summary; the other
 * text lines are not limited by it.
 */
@Suppress("LongMethod")
@Composable
fun TestReportCard(
    testReport: TestReport,
    onReadButtonPress: (TestReport) -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE

) {
    Card(
        elevation = 5.dp,
        modifier = modifier,
        content = {
            Column(modifier = Modifier.padding(16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null reviewerName still yields a Text with empty content, so with
                    // SpaceBetween the logo stays at the right edge of the header row.
                    Text(
                        testReport.reviewerName ?: "",
                        style = TypographyStyles.mediumBoldDarkGray
                    )
                    val imageWidth = 80.dp
                    val imageHeight = 20.dp
                    // The dp sizes are turned into whole pixels with the current screen density;
                    // at density 2.0 the 80 by 20 dp box becomes 160 by 40 px, giving w=160 and
                    // h=40 in the request.
                    val imageWidthPx = with(LocalDensity.current) { imageWidth.roundToPx() }
                    val imageHeightPx = with(LocalDensity.current) { imageHeight.roundToPx() }
                    // ContentScale.FillBounds stretches the picture to exactly 80 by 20 dp
                    // whatever its aspect ratio, so an image served in another ratio would look
                    // distorted.
                    AsyncImage(
                        // Request the image in the pixel size it is shown in
                        model = testReport.reviewerImg?.let {
                            // When reviewerImg is null the model is null, so nothing is loaded. The
                            // parameters are appended, so w or h already in the URL stay as well.
                            Uri.parse(it)?.buildUpon()
                                ?.appendQueryParameter("w", imageWidthPx.toString())
                                ?.appendQueryParameter("h", imageHeightPx.toString())?.build()
                                ?.toString()
                        },
                        contentDescription = null,
                        modifier = Modifier
                            .width(imageWidth)
                            .height(imageHeight),
                        // The logo placeholder is only used in previews
                        placeholder = if (LocalInspectionMode.current) {
                            painterResource(R.drawable.ic_logo_mellatec_de_colored)
                        } else {
                            // At runtime no placeholder is set, so the box stays empty until
                            // loading finishes or fails.
                            null
                        },
                        contentScale = ContentScale.FillBounds
                    )
                }
                // The date line is always shown, and a null creationDateDisplay is formatted into
                // the string resource as an empty value.
                Text(
                    text = stringResource(
                        id = R.string.product_review_date,
                        testReport.creationDateDisplay ?: ""
                    ),
                    modifier = Modifier.padding(top = 8.dp),
                    style = TypographyStyles.smallNormalGray
                )
                // The result line appears only for a non-empty reviewRatingWord. A null date at 83,
                // by contrast, still shows the line with an empty value.
                if (!testReport.reviewRatingWord.isNullOrEmpty()) {
                    // The explicit orange color takes precedence over the color in the passed
                    // style, while font settings still come from the style.
                    Text(
                        text = stringResource(
                            id = R.string.product_review_result,
                            testReport.reviewRatingWord ?: ""
                        ),
                        color = colorResource(id = R.color.btn_link_orange_default),
                        style = TypographyStyles.smallNormalGray
                    )
                }
                if (!testReport.summary.isNullOrEmpty()) {
                    Text(
                        text = stringResource(id = R.string.product_review_summary),
                        modifier = Modifier.padding(top = 8.dp),
                        style = TypographyStyles.mediumNormalDarkGray
                    )
                    // The summary is parsed as HTML with links not clickable, so tapping inside it
                    // never opens a link; the flags argument is passed as 0.
                    HtmlText(
                        text = testReport.summary ?: "",
                        linksClickable = false,
                        maxLines = maxLines,
                        style = TypographyStyles.mediumNormalDarkGray,
                        flags = 0
                    )
                }
                // The weighted Spacer takes whatever height is left in the Column, so when the
                // card is taller than its content the source and button row sits at the bottom.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The capitalized source is computed once and used both for the empty check
                    // and the displayed text.
                    val source = TextUtils2.capitalizeFirstWord(testReport.source)
                    if (source.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.product_review_source, source),
                            modifier = Modifier.padding(
                                bottom = 8.dp
                            ),
                            style = TypographyStyles.smallNormalGray
                        )
                    } else {
                        // Without this Spacer the Row would have a single child, and SpaceBetween
                        // would place the button at the start; the weighted, filling Spacer pushes
                        // it to the right end instead.
                        Spacer(modifier = Modifier.weight(1f, true))
                    }
                    // With no summary, the button opens the report link reportUrl directly, and is
                    // left out if that link is null or empty. With a summary, "read more" hands the
                    // whole report to the caller.
                    if (testReport.summary.isNullOrEmpty()) {
                        if (!testReport.reportUrl.isNullOrEmpty()) {
                            // The context is read during composition because onClick is not a
                            // composable scope and cannot read LocalContext itself.
                            val context = LocalContext.current
                            // This button is only composed after reportUrl has passed the
                            // non-empty check above.
                            Button(
                                onClick = {
                                    UrlOpener.openUrl(context, testReport.reportUrl!!)
                                },
                                modifier = Modifier
                                    .height(30.dp)

                            ) {
                                Text(
                                    text = stringResource(id = R.string.product_review_button_copy)
                                )
                            }
                        }
                    } else {
                        // With a summary present, the card shows no link button and leaves the
                        // reaction to the caller, passing the same TestReport instance it was
                        // given.
                        Button(
                            onClick = { onReadButtonPress(testReport) },
                            modifier = Modifier
                                .height(30.dp)
                        ) {
                            Text(
                                text = stringResource(id = R.string.product_review_button_read_more)
                            )
                        }
                    }
                }
            }
        }
    )
}

/*
 * Renders a product's combined grade as a headline above a card. The card's left column holds the
 * logo, an overall label, the formatted score, the grade name and a star bar, and its right column
 * holds a summary and an explanation. Grade, test count, user review count and rating count are
 * read only from BaseProduct or Product, so other CatalogProduct types give null values and a zero
 * rating count. GradeTable turns the grade into the score and name texts, which are reused in the
 * summary.
 */
package ui.baseproduct.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.BaseProduct
import de.mellatec.android.cachedata.model.CatalogProduct
import de.mellatec.android.cachedata.model.Product
import grade.GradeTable
import app.review.RatingBar
import app.account.ui.TypographyStyles

@Composable
fun CombinedGrade(
    model: CatalogProduct,
    modifier: Modifier = Modifier,
) {
    // Each value needs its own when because BaseProduct and Product expose the same fields
    // separately, and any other model type falls through to null.
    val gradeValue = when (model) {
        is BaseProduct -> model.combinedGrade
        is Product -> model.combinedGrade
        else -> null
    }
    val testCount = when (model) {
        is BaseProduct -> model.testCount
        is Product -> model.testCount
        else -> null
    }
    val userReviewCount = when (model) {
        is BaseProduct -> model.userReviewCount
        is Product -> model.userReviewCount
        else -> null
    }
    // A null count becomes 0, so the early return below also hides models without a count and
    // every type other than BaseProduct or Product. In that case nothing is emitted, not even the
    // headline.
    val ratingCount = when (model) {
        is BaseProduct -> model.ratingCount ?: 0
        is Product -> model.ratingCount ?: 0
        else -> 0
    }
    // Nothing to show without any ratings
    if (ratingCount == 0) return

    // A missing grade gives empty strings, so with a rating count of 3 and a null grade the card
    // still renders, but the score and name texts are blank.
    val gradeScore = gradeValue?.let { GradeTable.formatScore(it) }.orEmpty()
    val gradeName = gradeValue?.let { GradeTable.getGradeName(it) }.orEmpty()

    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.grade_header_headline),
                style = TypographyStyles.largeMediumBlack
            )
        }

        // A zero-percent corner size gives the surface square corners.
        Surface(
            modifier = Modifier.padding(top = 8.dp),
            shape = RoundedCornerShape(0)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(16.dp)
            ) {
                // The fixed 120dp width keeps the left column the same size however long the score
                // or grade name is.
                Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.width(120.dp)) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_logo_mellatec_de_colored),
                        contentDescription = null,
                        modifier = Modifier.width(60.dp).height(14.dp)
                    )
                    Text(
                        text = stringResource(id = R.string.grade_overall),
                        style = TypographyStyles.smallNormalDarkGray
                    )
                    Text(
                        text = gradeScore,
                        style = TypographyStyles.largeBoldBlack
                    )
                    Text(
                        text = gradeName,
                        style = TypographyStyles.mediumMediumBlack
                    )
                    // The star bar gets the raw grade rather than the formatted score, so it may
                    // receive null when ratings exist but no combined grade does.
                    RatingBar(
                        rating = gradeValue,
                        filledColor = R.color.btn_link_orange_default,
                    )
                }
                Column(Modifier.padding(start = 8.dp)) {
                    // Arguments are positional: test count, user review count (each 0 when null),
                    // then score and name as "score (name)". An empty grade yields " ()" for the
                    // last argument.
                    Text(
                        text = stringResource(
                            id = R.string.grade_text,
                            testCount ?: 0,
                            userReviewCount ?: 0,
                            "$gradeScore ($gradeName)",
                        ),
                        style = TypographyStyles.smallNormalGray
                    )
                    // Only BaseProduct appends the supplement, joined to the base explanation by a
                    // single space, while Product keeps the base text alone.
                    val gradeExplanation = when (model) {
                        is BaseProduct -> {
                            "${stringResource(id = R.string.grade_explanation)} ${
                                stringResource(
                                    id = R.string.grade_explanation_baseproduct_supplement
                                )
                            }"
                        }
                        is Product -> {
                            stringResource(id = R.string.grade_explanation)
                        }
                        else -> stringResource(id = R.string.grade_explanation)
                    }
                    Text(
                        text = gradeExplanation,
                        style = TypographyStyles.smallNormalBlack,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
            }
        }
    }
}

/*
 * Shows a single user review on its own screen, styled with the app's existing theme. A Material
 * theme is built first, then a scaffold with a back-arrow top bar, then a scrollable column that
 * holds the review card and a footer. Tapping the arrow calls onNavigateBack. The page keeps no
 * state of its own apart from the scroll position, and a null review leaves the column empty.
 */
package app.reviews.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.themeadapter.material.createMdcTheme
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.UserReview
import offer.compose.Footer

@Composable
fun UserReviewDetailPage(
    userReview: UserReview?,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Takes colors, typography and shapes from the view-based app theme
    val (colors, typography, shapes) =
        createMdcTheme(
            context = LocalContext.current,
            layoutDirection = LocalLayoutDirection.current,
            setTextColors = true,
        )
    // Each part that createMdcTheme returns as null falls back to the value of the enclosing
    // MaterialTheme, so any missing theme attribute still gives a complete theme.
    MaterialTheme(
        colors = colors ?: MaterialTheme.colors,
        typography = typography ?: MaterialTheme.typography,
        shapes = shapes ?: MaterialTheme.shapes,
    ) {
        Scaffold(
            modifier = modifier,
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { onNavigateBack() }) {
                            // The arrow has no content description; the button's onClick is the
                            // only behaviour attached to it.
                            Icon(Icons.Default.ArrowBack, null)
                        }
                    },
                    backgroundColor = colorResource(R.color.denim),
                    elevation = 0.dp,
                )
            },
        ) { contentPadding ->
            Box(
                modifier =
                Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.gray_bg))
                    .padding(contentPadding),
            ) {
                // Remembering the scroll state keeps the scroll offset across recompositions of
                // this page.
                val scrollState = rememberScrollState()
                // The width stays between 360 and 600 dp. Because the padding comes after
                // verticalScroll, the 16 dp margins scroll with the content.
                Column(
                    modifier =
                    Modifier
                        .widthIn(360.dp, 600.dp)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // There is no loading or error branch, so a null review renders only the gray
                    // background under the top bar.
                    if (userReview != null) {
                        app.reviews.compose.UserReviewCard(
                            userReview = userReview,
                            modifier = Modifier.fillMaxSize(),
                            highlighted = true,
                        )

                        // The footer sits below the card inside the same scrolling column and only
                        // appears when a review exists.
                        Footer()
                    }
                }
            }
        }
    }
}

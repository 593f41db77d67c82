/*
 * Composes review and test-report UI from cache models in a ComponentActivity under Robolectric
 * and checks the texts it shows. texts launches an activity through the Activities rule, sets the
 * content and idles the main looper so composition and layout run. It then collects every Text
 * entry from the unmerged semantics tree, level by level. The tests compare those strings with the
 * formatted output of UserReviewCard and TestReportsPage.
 */
package app.reviews.compose

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.TestReport
import de.mellatec.android.cachedata.model.UserReview
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testreport.TestReportsPage
import org.junit.Rule
import testutil.Activities

/** Review and test-report pages composed from cache models, read back as the texts they show. */
@RunWith(RobolectricTestRunner::class)
class ReviewPagesTest {
    @get:Rule val activities = Activities()

    private fun texts(content: @Composable () -> Unit): List<String> {
        val activity = activities.launch(ComponentActivity::class.java)
        activity.setContent(content = content)
        // Without idling the main looper, composition would not have run yet and the semantics
        // tree would be empty.
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the Compose host, and that host's first child is the
        // root that implements ViewRootForTest.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        // generateSequence yields one list per tree level: the root, then the children of every
        // node in the previous level, stopping when ifEmpty turns an empty level into null. The
        // texts therefore come breadth-first, and a node with several Text entries contributes
        // each of them.
        return (root as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.let { node ->
            generateSequence(listOf(node)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.toList()
        }
    }

    @Test
    fun reviewCardShowsTheReview() {
        // The extra spaces in the headline are expected to collapse to single spaces and be
        // trimmed. The date gets an "am " prefix, and the lowercase source is shown capitalized
        // after "Quelle: ".
        val review = UserReview(headline = "  Rundum   zufrieden ", comment = "Top Qualität", rating = 80f,
            creationDateDisplay = "19.04.2024", userName = "Markus", source = "trustvoice")
        assertEquals(listOf("Rundum zufrieden", "Markus", "am 19.04.2024", "Top Qualität", "Quelle: Trustvoice"),
            texts { UserReviewCard(review) })
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Config(qualifiers = "h1200dp") // tall enough for both cards of the lazy list
    @Test
    fun testReportListShowsCountAverageAndReports() {
        // One report has a summary and the other only a report URL, so both card variants are
        // composed.
        val reports = listOf(TestReport(id = 1, reviewerName = "Technik-Magazin", summary = "Starke Kamera"),
            TestReport(id = 2, reviewerName = "Foto-Welt", reportUrl = "https://foto.example/test"))
        // All three load states are finished with the end reached, so the lazy items ask for no
        // further page.
        val done = LoadState.NotLoading(endOfPaginationReached = true)
        val pages = flowOf(PagingData.from(reports, LoadStates(done, done, done)))
        val texts = texts {
            TestReportsPage(pages.collectAsLazyPagingItems(), 2, 85.4f, "iPhone 15",
                R.string.menu_title_filteroption_default, {}, {}, false, rememberPullRefreshState(false, {}), {})
        }
        // The average 85.4f is shown as "85%" and as "85 %" in the summary sentence. containsAll
        // ignores order, and texts.toString() prints every collected text if the check fails.
        assertTrue(texts.toString(), texts.containsAll(listOf("2 Testberichte", "Sortiert nach: Relevanz", "85%",
            "Für iPhone 15 liegen 2 Testberichte vor mit einer durchschnittlichen Bewertung von 85 %.",
            "Technik-Magazin", "Foto-Welt")))
    }
}

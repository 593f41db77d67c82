/*
 * Tests UserReviewViewModel and TestReportsViewModel, built from DataModule's repositories on a
 * cache store of their own and ServiceModule's client, which points at a MobileApiServer started
 * for each test. Pages collects a view model's paging flow into an AsyncPagingDataDiffer on the
 * main dispatcher. Its items method polls until the refresh and the mediator refresh are idle and
 * appending has reached its end, touching the last item each time so that further pages load. The
 * tests use items and refresh to check listing, sorting, filtering and selection, and they check
 * that the data bindings of the sort, filter and variant dialogs pass each choice to the view
 * models. tearDown cancels the collectors, stops the server and deletes the store's files.
 */
package review

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import app.databinding.FilterUserReviewsDialogBindingImpl
import app.databinding.ProductCardBinding
import app.databinding.SortTestReportsDialogBindingImpl
import app.databinding.SortReviewsBindingImpl
import app.databinding.VariantListBindingImpl
import androidx.recyclerview.widget.ListUpdateCallback
import app.di2.DataModule
import app.di2.ServiceModule
import app.ui.testreports.TestReportsViewModel
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.ObjectBoxModel
import de.mellatec.android.cachedata.model.Product
import de.mellatec.android.mobileapi.MobileApi
import io.objectbox.BoxStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.mobileapi.MobileApiServer
import testutil.waitFor

/**
 * The user-review and test-report view models as HiltComponents creates them (repositories of
 * DataModule on the cache store, ServiceModule's client) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewScreensViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The store lives in a directory of its own under the app's cache directory, and tearDown
     * deletes its files.
     */
    private val cache: BoxStore = ObjectBoxModel.buildModel().androidContext(app).directory(File(app.cacheDir, "reviews-test")).build()
    private lateinit var server: MobileApiServer
    private lateinit var api: MobileApi
    /**
     * Pages launch their collectors in this scope, so cancelling it stops every one of them at the
     * end of a test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun setUp() {
        server = MobileApiServer.start(0)
        // The base URL is set before provideMobileApi is called, so the client built next
        // addresses this server.
        MobileApi.baseUrl = server.baseUrl()
        api = ServiceModule.provideMobileApi()
    }

    @After
    fun tearDown() {
        // The scope is cancelled first, so the collectors end before the server stops.
        scope.cancel()
        server.stop()
        // The store is closed before deleteAllFiles is called, because deleteAllFiles needs a
        // closed store.
        cache.close(); cache.deleteAllFiles()
    }

    /** Collects the paging flow as the screen's list adapter does, until the remote end is reached. */
    private inner class Pages<T : Any>(flow: Flow<PagingData<T>>) {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<T>() {
            // Two items count as the same only when they are the same object; their contents are
            // compared with equals.
            override fun areItemsTheSame(a: T, b: T) = a === b
            override fun areContentsTheSame(a: T, b: T) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(from: Int, to: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)

        /**
         * Holds the latest combined states; it is null before the first report and after refresh
         * clears it.
         */
        var states: CombinedLoadStates? = null

        init {
            differ.addLoadStateListener { states = it }
            // collectLatest cancels the submission of an older PagingData when a new one arrives,
            // so only the newest generation reaches the differ.
            scope.launch { flow.collectLatest { differ.submitData(it) } }
        }

        fun items(): List<T> {
            waitFor {
                val states = states
                // A settled list needs mediator states: with no mediator, mediator?.refresh is
                // null, and the list never counts as settled.
                val settled = states != null && states.refresh is LoadState.NotLoading && states.mediator?.refresh is LoadState.NotLoading
                // reading the last item asks for the next page, as the list does when scrolled to its end
                if (settled && differ.itemCount > 0) differ.getItem(differ.itemCount - 1)
                // The poll ends only when a settled list has reached the end of appending, so
                // items() waits until every page is loaded.
                settled && states!!.append.endOfPaginationReached
            }
            // snapshot().items holds the loaded items without placeholders.
            return differ.snapshot().items
        }

        /** Reloads the list; the earlier load's states are dropped, so only the new load's end counts. */
        fun refresh(): List<T> { states = null; differ.refresh(); return items() }
    }

    /**
     * Each call builds a new view model on the shared api and cache.
     */
    private fun userReviews() = UserReviewViewModel(DataModule.provideUserReviewRepository(api, DataModule.provideUserReviewLocalDataSource(cache)))

    @Test
    fun userReviewsListedSortedFilteredAndOpened() {
        val vm = userReviews()
        vm.loadReviews(listOf(1601L), 5)
        val pages = Pages(vm.pagingData)
        // most helpful first by default: 92, 81, 55, 44, 18 percent; the next page is asked for and ends the list
        assertEquals(listOf(20f, 80f, 60f, 100f, 80f), pages.items().map { it.rating })
        assertEquals(true, pages.states?.append?.endOfPaginationReached)

        vm.selectSort(R.id.sortUserReviewRatingAscending)
        // With the rating ascending, the two reviews rated 80 sit next to each other, between 60
        // and 100.
        assertEquals(listOf(20f, 60f, 80f, 80f, 100f), pages.refresh().map { it.rating })
        // An observer is attached so that the LiveData is active and holds a value that can be
        // read.
        assertEquals(R.string.sort_option_userreview_rating_ascending, vm.sortLabelLive.apply { observeForever {} }.value)

        vm.selectRatingFilter(R.id.filterUserReviews4Stars)
        // Only the two reviews rated 80 remain under the four-star filter.
        assertEquals(listOf(80f, 80f), pages.refresh().map { it.rating })
        assertEquals(true, vm.filterEnabledLive.apply { observeForever {} }.value)

        // Index 0 of the filtered list is the first of the reviews rated 80.
        val review = pages.differ.snapshot().items[0]
        vm.selectReview(review)
        assertEquals(review, vm.selectedReviewLive.value)
    }

    @Test
    fun userReviewsNextPageLoaded() {
        val vm = userReviews()
        vm.loadReviews(listOf(1302L), 26)
        // a page holds 24: the last two come with the next page, asked for at the list's end
        assertEquals(26, Pages(vm.pagingData).items().size)
    }

    @Test
    fun variantChooserSwitchesTheList() {
        val vm = userReviews()
        val variants = listOf(Product(id = 1601L), Product(id = 1401L))
        vm.setVariants(variants[0], variants)
        vm.openProductLive.observeForever {}
        vm.selectVariant(variants[1])
        // getContentIfNotHandled hands out the event only once; the chosen variant's id is 1401.
        val chosen = vm.openProductLive.value!!.getContentIfNotHandled() as Long
        assertEquals(1401L, chosen)
        // 1401 has no user reviews: the list stays empty and ends, the screen's empty state
        vm.loadReviews(listOf(chosen), 0)
        val pages = Pages(vm.pagingData)
        assertEquals(emptyList<Any>(), pages.items())
        assertEquals(true, pages.states?.append?.endOfPaginationReached)
    }

    @Test
    fun testReportsListedSortedBothWaysAndOpened() {
        val vm = TestReportsViewModel(DataModule.provideTestReportRepository(api, DataModule.provideTestReportLocalDataSource(cache)))
        vm.loadTestReports(listOf(1601L), 2)
        val pages = Pages(vm.testReportPagingData)
        // The reports come in the order of their scores, 94 then 89.
        assertEquals(listOf(94, 89), pages.items().map { it.score })

        vm.onSortOptionSelected(R.id.sortTestReportNewestDescending)
        // Creation dates are formatted in the default time zone, and the newest comes first.
        assertEquals(listOf("2024-03-03", "2022-07-01"), pages.refresh().map { it.creationDate!!.let { d -> java.text.SimpleDateFormat("yyyy-MM-dd").format(d) } })
        vm.onSortOptionSelected(R.id.sortTestReportScoreDescending)
        assertEquals(listOf(94, 89), pages.refresh().map { it.score })
        assertEquals(R.string.sort_option_testreport_score_descending, vm.sortLabel.apply { observeForever {} }.value)

        // Index 1 is the report scored 89, and pendingReport must then hold it.
        val report = pages.differ.snapshot().items[1]
        vm.onReportSelected(report)
        assertEquals(89, vm.pendingReport.value!!.score)

        // another product's list holds only its own reports: its first page drops the cached ones (listed until it comes)
        vm.loadTestReports(listOf(1101L), 2)
        val other = Pages(vm.testReportPagingData)
        // items() is read again and again until the list holds exactly these two ids or more than
        // two; the assertion below then requires exactly the two.
        waitFor { other.items().map { it.id }.let { it == listOf(9001L, 9002L) || it.size > 2 } }
        assertEquals(listOf(9001L, 9002L), other.differ.snapshot().items.map { it.id })
    }

    /** The sort and filter sheets' and the variant chooser's bindings on their layouts hand the choice to the view models. */
    @Test
    fun sheetsAndVariantRowsReachTheViewModels() {
        val inflater = LayoutInflater.from(app)
        val vm = userReviews()
        // Each binding is built on a layout inflated without a parent and with no data binding
        // component.
        val sort = SortReviewsBindingImpl(null, inflater.inflate(R.layout.dialog_sort_userreviews, null))
        // executePendingBindings applies the view model to the views before they are used.
        sort.setViewModel(vm); sort.executePendingBindings()
        sort.sortRadioGroup.check(R.id.sortUserReviewNewestDescending)
        // The apply button hands the checked option to the view model.
        sort.applyButton.performClick()
        assertEquals(R.id.sortUserReviewNewestDescending, vm.sortOptionLive.value)
        // Only the star ratings the product has can be chosen.
        vm.setHistogram(listOf(0, 0, 1, 2, 1))
        val filter = FilterUserReviewsDialogBindingImpl(null, inflater.inflate(R.layout.dialog_filter_userreviews, null))
        filter.setViewModel(vm); filter.executePendingBindings()
        assertEquals(listOf(false, false, true, true, true), listOf(filter.filterUserReviewsOption1, filter.filterUserReviewsOption2,
            filter.filterUserReviewsOption3, filter.filterUserReviewsOption4, filter.filterUserReviewsOption5).map { it.isEnabled })
        filter.filterUserReviewsOptions.check(R.id.filterUserReviews4Stars)
        filter.filterUserReviewsButton.performClick()
        assertEquals(R.id.filterUserReviews4Stars, vm.filterOptionLive.value)

        val reports = TestReportsViewModel(DataModule.provideTestReportRepository(api, DataModule.provideTestReportLocalDataSource(cache)))
        val sortReports = SortTestReportsDialogBindingImpl(null, inflater.inflate(R.layout.dialog_sort_testreports, null))
        sortReports.setSortModel(reports); sortReports.executePendingBindings()
        sortReports.sortGroup.check(R.id.sortTestReportScoreDescending)
        sortReports.submitButton.performClick()
        assertEquals(R.id.sortTestReportScoreDescending, reports.sortOption.value)

        val chooser = VariantListBindingImpl(null, inflater.inflate(R.layout.dialog_choose_variant, null))
        chooser.setVariantName("Testprodukt"); chooser.executePendingBindings()
        assertEquals("Testprodukt", chooser.messageText.text.toString())
        val row = ProductCardBinding(null, inflater.inflate(R.layout.item_choose_variant, null))
        row.setViewModel(vm); row.setProduct(Product(id = 1401L)); row.executePendingBindings()
        vm.openProductLive.observeForever {}
        row.root.performClick()
        // peekContent reads the event without consuming it; clicking the row opened product 1401.
        assertEquals(1401L, vm.openProductLive.value!!.peekContent())
    }
}

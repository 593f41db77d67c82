package app.productdetail

import android.os.Looper
import app.datasheet.DatasheetViewModel
import differentiator.select.DifferentiatorSelectViewModel
import differentiator.select.SelectionResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The product screens' view models, created as HiltComponents creates them, on a product synced from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {

    private val repositories = ProductRepositories()

    @After
    fun tearDown() = repositories.close()

    private fun product(id: Long) = runBlocking {
        repositories.productRepository.syncPage(id, null)
        repositories.productRepository.getLocalProduct(id)!!
    }

    @Test
    fun datasheetListsTheProperties() {
        val viewModel = DatasheetViewModel()
        viewModel.setProperties(product(1601).properties)
        val shown = viewModel.properties.await().map { it.name to viewModel.formatPropertyValues(it, true) }
        assertEquals(listOf("Farbe" to "Schwarz", "Bauform" to "Over-Ear"), shown)
    }

    @Test
    fun choosingADifferentiatorValueChangesTheVariant() {
        val product = product(1101)
        val viewModel = DifferentiatorSelectViewModel(repositories.differentiatorRepository)
        viewModel.setDifferentiatorIds(product.differentiators!!)
        viewModel.setDifferentiatorList(product.variants + product)
        val storage = viewModel.differentiators.await { it.size == 2 }.first { it.name == "Speicherkapazität" }
        viewModel.selectValue(storage, storage.values.first { it.name == "256 GB" })
        var result: SelectionResult? = null
        repeat(300) { if (result == null) { shadowOf(Looper.getMainLooper()).idle(); result = viewModel.resetResultLive.value?.peekContent(); Thread.sleep(10) } }
        assertEquals(listOf(1102L), result!!.products.map { it.id })
        assertEquals(listOf("256 GB", "Schwarz"), result!!.differentiators.mapNotNull { it.name }.sorted())
    }
}

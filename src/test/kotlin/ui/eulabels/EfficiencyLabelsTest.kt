/*
 * Tests the energy-label helpers on plain lists, then the EfficiencyLabels composable under
 * Robolectric. The first test uses only EfficiencyLabel values. The second test sets the
 * composable as an activity's content and finds the node whose texts hold "C" through the private
 * semantics helpers. It invokes that node's click action, idles the main looper and looks for the
 * eu_label_title text in the newest dialog's window.
 */
package ui.eulabels

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.domain.product.energyEfficiencyValue
import app.domain.product.relativeHumidity
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.EfficiencyLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.Rule
import testutil.Activities

@RunWith(RobolectricTestRunner::class)
class EfficiencyLabelsTest {
    @get:Rule val activities = Activities()

    @Test
    fun newestEnergyScaleWinsAndOverriddenLabelsAreLeftOut() {
        val old = EfficiencyLabel(labelId = 798, value = "A+++")
        val new = EfficiencyLabel(labelId = 5925, value = "C")
        // The old label comes first in the list, yet the value of label 5925 is returned.
        assertEquals("C", listOf(old, new).energyEfficiencyValue)
        assertEquals("A+++", listOf(old).energyEfficiencyValue)
        // The helper also takes a null list and gives an empty string for it.
        assertEquals("", null.energyEfficiencyValue)
        val wetGrip = EfficiencyLabel(labelId = 1996, value = "B")
        assertTrue(listOf(wetGrip).relativeHumidity)
        // Label 1997 lists 1996 in its override, so relativeHumidity turns false although label
        // 1996 is present.
        assertFalse(listOf(wetGrip, EfficiencyLabel(labelId = 1997, value = "72", override = listOf(1996L))).relativeHumidity)
    }

    @Test
    fun tappingTheLabelOpensItsImage() {
        val activity = activities.launch(ComponentActivity::class.java)
        activity.setContent {
            EfficiencyLabels(
                primaryLabels = listOf(EfficiencyLabel(labelId = 5925, value = "C", color = "#FFCC00")),
                title = "https://img.prices.example/label/1301.png",
            )
        }
        // semantics() idles the looper before it reads the tree, so the content set just above has
        // been composed; first throws if no node holds "C".
        val label = activity.window.decorView.semantics().first { it.texts().contains("C") }
        // config[...] throws if the node has no click action, and !! fails if that action carries
        // no lambda.
        label.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The click only opens the dialog; idling first lets it show before the latest dialog is
        // read.
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.window!!.decorView.semantics().any { it.texts().contains(activity.getString(R.string.eu_label_title)) })
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Depth-first, in child order: the first ViewRootForTest found is used.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }

    /** The merged semantics nodes of the view's composition: a clickable node holds its texts. */
    private fun View.semantics(): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        // rootSemanticsNode is the merged tree, which is why the label's text sits on its
        // clickable node.
        val root = composeRoot()!!.semanticsOwner.rootSemanticsNode
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return all(root)
    }
}

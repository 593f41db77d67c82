package testutil

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * The semantics nodes of the Compose views under [views]. Robolectric draws no frames, and Compose
 * measures what changed (a lazy list's items once its data came) only when drawn; so each root is
 * measured and laid out first, as compose-ui-test does.
 */
fun semanticsNodes(views: List<View>): List<SemanticsNode> {
    fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let(::listOf) ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    return views.flatMap(::roots).flatMap { it.measureAndLayoutForTest(); all(it.semanticsOwner.unmergedRootSemanticsNode) }
}

val SemanticsNode.texts: List<String> get() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

/** Clicks [node], or the clickable node around it as a tap would; false where there is none. */
fun click(node: SemanticsNode?): Boolean {
    var n = node ?: return false
    while (SemanticsActions.OnClick !in n.config) n = n.parent ?: return false
    return n.config[SemanticsActions.OnClick].action!!.invoke()
}

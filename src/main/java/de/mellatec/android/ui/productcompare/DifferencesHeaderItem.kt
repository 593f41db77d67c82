/*
 * Builds a header row for a differences-only toggle. The row is made clickable with a stored
 * lambda that calls onToggle with the negation of checked. It holds an x0.s_2.a call and a label
 * from R.string.productcompare_differences. One test, items.size > 1, feeds both the clickable
 * modifier and the x0.s_2.a call. invoke only forwards to Content, and the item argument is never
 * read.
 */
package de.mellatec.android.ui.productcompare

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.l0_2
import androidx.compose.foundation.layout.q0_2
import androidx.compose.ui.c_2

import c3.h_2

import d0.e_2

import de.mellatec.android.R

import f3.x2_2

import i1.l5_2
import i1.m_2
import i1.w_2

import j3.l_2
import j3.r_2

import v2.g_2

import x0.p3_2

/** List header row with the toggle for showing only the differences between the compared products. */
internal class DifferencesHeaderItem(
    private val items: List<*>,
    private val onToggle: (Boolean) -> Unit,
    private val checked: Boolean
) : (e_2, m_2, Int) -> Unit {
    /**
     * Negates what it is given: checked = true sends false to onToggle, and false sends true.
     */
    private fun invokeNegated(onToggle: (Boolean) -> Unit, checked: Boolean) {
        onToggle.invoke(!checked)
    }

    fun Content(item: e_2, composer: m_2, changed: Int) {
        // Returns early only when changed masked with 0x11 is exactly 16 and composer.w() returns
        // true; changed = 17 masks to 17 and goes on.
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.C()
            return
        }
        if (w_2.L()) {
            w_2
                .U(
                    1464644733,
                    changed,
                    -1,
                    "de.mellatec.android.ui.productcompare.ProductCompareFragment.ProductComparePage.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductCompareFragment.kt:360)"
                )
        }
        val alignStart = w1.e_2.a.i()
        val modifier = androidx.compose.ui.e_2.a_5
        val roleValue = h_2.b.c()
        // Zero or one compared item gives false; two or more give true.
        val enable = items.size > 1
        val role = h_2.j(roleValue)
        composer.Y(-1635010332)
        val checkState = checked
        // Kotlin's or on Booleans evaluates both sides, so both checks run every time.
        val changed = composer.X(onToggle) or composer.e(checked)
        val nextRememberedValue: Any? = composer.h()
        var rememberedValue = nextRememberedValue
        // A new lambda is stored with composer.O only when that result is true or composer.h()
        // returned m_2.a.a(); otherwise the earlier lambda is reused.
        if (changed || nextRememberedValue == m_2.a.a()) {
            // The lambda captures checkState, the checked value at build time, which is why
            // checked is part of the test above.
            rememberedValue = { this@DifferencesHeaderItem.invokeNegated(onToggle, checkState) }
            composer.O(rememberedValue)
        }
        val invokeFun = rememberedValue as () -> Unit
        composer.N()
        val clickableModifier =
            androidx.compose.foundation.e_2.j(modifier, enable, null, role, null, invokeFun, 10, null)

        // Row layout node
        val horizontalArrangement = d_2.a.h()
        val measurePolicy = q0_2.b(horizontalArrangement, alignStart, composer, 48)
        val hash = i1.h_2.b(composer, 0).hashCode()
        val compositionLocalMap = composer.J()
        val joined = c_2.e(composer, clickableModifier)
        val nodeCompanion = g_2.p
        val constructor = nodeCompanion.a()
        if (composer.y() == null) {
            i1.h_2.d()
        }
        composer.v()
        if (composer.p()) {
            composer.E(constructor)
        } else {
            composer.L()
        }
        val m = l5_2.a(composer)
        l5_2.b(m, measurePolicy, nodeCompanion.e())
        l5_2.b(m, compositionLocalMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        if (m.p() || m.h() != hash) {
            m.O(hash)
            m.M(hash, setCompositeKeyHash)
        }
        l5_2.b(m, joined, nodeCompanion.f())
        // This is the same test as enable, so the clickable row and the x0.s_2.a call receive
        // equal values.
        val checkboxEnabled = items.size > 1
        x0.s_2.a(
            checked,
            null,
            l0_2.n(modifier, s3.h_2.m(14.toFloat())),
            checkboxEnabled,
            null,
            null,
            composer,
            432,
            48
        )
        val text = a3.g_2.b(R.string.productcompare_differences, composer, 6)
        val color = a3.a_2.a(R.color.black, composer, 6)
        val roboto = l_2.b(r_2.b(R.font.roboto, null, 0, 0, 14, null))
        val style =
            x2_2(
                color = color,
                fontSize = s3.w_2.g(14),
                fontFamily = roboto
            )
        p3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65534)
        composer.U()
        if (w_2.L()) {
            w_2.T()
        }
    }

    override fun invoke(item: e_2, composer: m_2, changed: Int) {
        Content(item, composer, changed)
    }
}

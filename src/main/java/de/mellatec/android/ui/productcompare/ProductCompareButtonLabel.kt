/*
 * Draws one text label in a row-scoped slot. The stored label is uppercased and passed to p3_2.b
 * with a white colour, the Roboto Medium font and size 14. invoke only forwards to
 * renderButtonLabel.
 */
package de.mellatec.android.ui.productcompare

import a3.a_2

import b0.y0_2

import de.mellatec.android.R

import f3.x2_2

import i1.m_2
import i1.w_2

import j3.r_2

import java.util.Locale

import x0.p3_2

internal class ProductCompareButtonLabel(
    private val label: String
) : (y0_2, m_2, Int) -> Unit {
    fun renderButtonLabel(rowScope: y0_2, composer: m_2, i1: Int) {
        // Masking with 0x11 keeps bits 1 and 16, and only exactly 16 reaches the composer.w()
        // test. For example, changed = 16 can leave early but 17 cannot. When it does leave early,
        // composer.C() is called and no label is drawn for that call.
        if ((i1 and 0x11) == 16 && composer.w()) {
            composer.C()
            return
        }
        if (w_2.L()) w_2.U(196991281, i1, -1, "de.mellatec.android.ui.productcompare.ProductCompareFragment.ProductFirstView.<anonymous>.<anonymous>.<anonymous> (ProductCompareFragment.kt:1158)")
        // Locale.ROOT keeps the result the same on every device language, so "info" always becomes
        // "INFO".
        val upperCaseLabel = label.uppercase(Locale.ROOT)
        val textColor = a_2.a(R.color.white, composer, 6)
        val fontFamily = j3.l_2.b(r_2.b(R.font.roboto_medium, null, 0, 0, 14, null))
        val fontSize = s3.w_2.g(14)
        p3_2.b(
            upperCaseLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            x2_2(
                textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
                null, null, 0, 0, null, 16777180, null
            ),
            composer, 0, 0, 65534
        )
        if (w_2.L()) w_2.T()
    }

    override fun invoke(
        rowScope: y0_2,
        composer: m_2,
        changed: Int,
    ) {
        renderButtonLabel(rowScope, composer, changed)
    }
}

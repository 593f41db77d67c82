/*
 * Draws the info icon of a property header: the ico_info drawable, tinted with the denim colour.
 * The content description is a fixed German prefix with propertyName appended, so each header's
 * icon names its own property. invoke forwards to renderInfoIcon.
 */
package de.mellatec.android.ui.productcompare

import a3.a_2
import a3.d_2

import de.mellatec.android.R

import i1.m_2
import i1.w_2

import x0.m1_2

internal class ProductCompareInfoIcon(
    private val propertyName: String
) : (m_2, Int) -> Unit {
    fun renderInfoIcon(composer: m_2, i1: Int) {
        // The composer.w() check is reached only when the flags masked with 3 equal exactly 2. For
        // example, i1 = 2 can return early, while 0 or 3 always draws.
        if ((i1 and 3) == 2 && composer.w()) {
            composer.C()
            return
        }
        if (w_2.L()) {
            w_2.U(
                279815405,
                i1,
                -1,
                "de.mellatec.android.ui.productcompare.ProductCompareFragment.SectionHeader.<anonymous>.<anonymous> (ProductCompareFragment.kt:1315)"
            )
        }
        m1_2.a(d_2.c(R.drawable.ico_info, composer, 6), "Info zur Eigenschaft " + propertyName, null, a_2.a(R.color.denim, composer, 6), composer, 0, 4)
        if (w_2.L()) {
            w_2.T()
        }
    }

    override fun invoke(
        o: m_2,
        o1: Int,
    ) {
        renderInfoIcon(o, o1)
    }
}

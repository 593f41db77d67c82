/*
 * Supplies the navigation icon content and passes it to l1_2.a. A stored click lambda that calls
 * ProductCompareFragment.refresh on the fragment goes in together with the lambda from
 * ProductCompareComposables.getBackButtonLambda(). invoke only forwards to Content.
 */
package de.mellatec.android.ui.productcompare

import productcompare.ProductCompareComposables

import i1.m_2
import i1.w_2

import x0.l1_2

/** Back button shown as navigation icon of the top app bar. */
internal class NavigationIconContent(
    private val fragment: ProductCompareFragment
) : (m_2, Int) -> Unit {
    /**
     * The click does nothing but call ProductCompareFragment.refresh with the given fragment.
     */
    private fun goBack(fragment: ProductCompareFragment) {
        ProductCompareFragment.refresh(fragment)
    }

    fun Content(composer: m_2, changed: Int) {
        // Returns early only when changed masked with 3 equals 2 and composer.w() returns true;
        // changed = 6 masks to 2, changed = 1 masks to 1.
        if ((changed and 3) == 2 && composer.w()) {
            composer.C()
            return
        }
        if (w_2.L()) {
            w_2.U(
                1089790807,
                changed,
                -1,
                (
                    "de.mellatec.android.ui.productcompare.ProductCompareFragment.ProductComparePage.<anonymous>.<anonymous>.<anonymous> (ProductCompareFragment.kt:271)"
                    )
            )
        }
        composer.Y(-1704990060)
        val fragmentRef = fragment
        val changed = composer.o(fragmentRef)
        var rememberedValue: Any? = composer.h()
        // The lambda is rebuilt only when composer.o(fragmentRef) returns true or the stored value
        // equals m_2.a.a().
        if (changed || rememberedValue == m_2.a.a()) {
            val newValue: Function0<Unit> = { this.goBack(fragmentRef) }
            rememberedValue = newValue
            composer.O(newValue)
        }

        val result = rememberedValue as Function0<Unit>
        composer.N()
        l1_2.a(
            result,
            null,
            false,
            null,
            ProductCompareComposables.getBackButtonLambda(),
            composer,
            24576,
            14
        )
        if (w_2.L()) {
            w_2.T()
        }
    }

    override fun invoke(composer: m_2, changed: Int) {
        Content(composer, changed)
    }
}

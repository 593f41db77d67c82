/*
 * Draws the sort control of a property header. The icon from a_2.a(b_2.a) is shown with a modifier
 * made by j_2.a with -90. It is tinted jasper when isActive is true and denim otherwise. The
 * content description is built from propertyName. invoke forwards to renderSortLabel.
 */
package de.mellatec.android.ui.productcompare

import a1.a_2

import a2.j_2

import androidx.compose.ui.e_2

import de.mellatec.android.R

import i1.m_2
import i1.w_2

import x0.m1_2

import y0.b_2

internal class ProductCompareSortLabel(
    private val propertyName: String,
    private val isActive: Boolean
) : (m_2, Int) -> Unit {
    fun renderSortLabel(composer: m_2, i1: Int) {
        if ((i1 and 3) == 2 && composer.w()) {
            composer.C()
            return
        }
        if (w_2.L()) {
            w_2.U(-2010796764, i1, -1, "de.mellatec.android.ui.productcompare.ProductCompareFragment.SectionHeader.<anonymous>.<anonymous> (ProductCompareFragment.kt:1337)");
        }
        val icon = a_2.a(b_2.a)
        val modifier = j_2.a(e_2.a_5, -90.0F);
        val contentDescription = "Produkte sortieren nach " + propertyName + ", bestes Produkt zuerst";
        // Each colour lookup sits in its own composer.Y group with a different key, closed by
        // composer.N inside also, so toggling isActive swaps which group is present. The also
        // block returns the looked-up colour unchanged as tint.
        val tint: Long = if (this.isActive) {
            composer.Y(1029427756);
            a3.a_2.a(R.color.jasper, composer, 6).also {
                composer.N()
            }
        } else {
            composer.Y(1029533094);
            a3.a_2.a(R.color.denim, composer, 6).also {
                composer.N()
            }
        }
        m1_2.b(icon, contentDescription, modifier, tint, composer, 0, 0);
        if (w_2.L()) w_2.T();
    }

    override fun invoke(
        o: m_2,
        o1: Int,
    ) {
        renderSortLabel(o, o1)
    }
}

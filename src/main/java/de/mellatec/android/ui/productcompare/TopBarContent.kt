/*
 * Renders the compare page's top bar by passing x0.i_2.c two values made with q1.i_2.e, plus the
 * R.color.colorPrimary color. The two values are an inline title lambda and a
 * NavigationIconContent for the fragment. The title is a plural string picked by the number of
 * compared products, with a null list counted as zero. It uses the R.color.white color and the
 * R.font.roboto_medium font at size s3.w_2.g(20). invoke only forwards to Content.
 */
package de.mellatec.android.ui.productcompare

import a3.a_2
import a3.g_2

import de.mellatec.android.R

import f3.x2_2

import i1.m_2
import i1.w_2

import j3.l_2
import j3.r_2

import x0.p3_2

/** Top app bar of the compare page: headline with the number of compared products and the back button. */
internal class TopBarContent(
    private val list: List<*>?,
    private val fragment: ProductCompareFragment
) : (m_2, Int) -> Unit {
    fun Content(composer: m_2, changed: Int) {
        // Returns early only when changed masked with 3 is 2 and composer.w() returns true;
        // changed = 2 qualifies, changed = 3 does not.
        if ((changed and 3) == 2 && composer.w()) {
            composer.C()
            return
        }
        if (w_2.L()) {
            w_2.U(
                409866641,
                changed,
                -1,
                "de.mellatec.android.ui.productcompare.ProductCompareFragment.ProductComparePage.<anonymous>.<anonymous> (ProductCompareFragment.kt:253)"
            )
        }
        x0.i_2.c(
            q1.i_2.e(
                2007061845,
                true,
                { titleComposer: m_2, titleChanged: Int ->
                    if ((titleChanged and 3) == 2 && titleComposer.w()) {
                        titleComposer.C()
                    } else {
                        if (w_2.L()) {
                            w_2.U(
                                2007061845,
                                titleChanged,
                                -1,
                                "de.mellatec.android.ui.productcompare.ProductCompareFragment.ProductComparePage.<anonymous>.<anonymous>.<anonymous> (ProductCompareFragment.kt:255)"
                            )
                        }
                        // sizeOrZero picks the plural form, and the same size is the format
                        // argument, so three products choose the form for 3 and insert 3; a null
                        // list gives 0 for both.
                        val sizeOrZero = list?.size ?: 0
                        val titleText = g_2.a(
                            R.plurals.productcompare_headline,
                            sizeOrZero,
                            arrayOf<Any>(list?.size ?: 0),
                            titleComposer,
                            6
                        )
                        val titleColor = a_2.a(R.color.white, titleComposer, 6)
                        val roboto = l_2.b(r_2.b(R.font.roboto_medium, null, 0, 0, 14, null))
                        val titleStyle = x2_2(
                            color = titleColor,
                            fontSize = s3.w_2.g(20),
                            fontFamily = roboto
                        )
                        p3_2.b(
                            titleText,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            titleStyle,
                            titleComposer,
                            0,
                            0,
                            65534
                        )
                        if (w_2.L()) {
                            w_2.T()
                        }
                    }
                },
                composer,
                54
            ),
            null,
            q1.i_2.e(
                1089790807,
                true,
                NavigationIconContent(fragment),
                composer,
                54
            ),
            null,
            a_2.a(R.color.colorPrimary, composer, 6),
            0L,
            s3.h_2.m(0.toFloat()),
            composer,
            1573254,
            42
        )
        // This w_2.T call pairs with the w_2.U call at the start under the same w_2.L() guard.
        if (w_2.L()) {
            w_2.T()
        }
    }

    override fun invoke(composer: m_2, changed: Int) {
        Content(composer, changed)
    }
}

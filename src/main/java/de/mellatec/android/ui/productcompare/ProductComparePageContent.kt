/*
 * Renders the page by calling l2_2.a once with two wrapped composables. The first is
 * TopBarContent, built from entries and fragment. The second is a ProductCompareListContentBody
 * that receives every other constructor value unchanged. This class only passes state and
 * callbacks through; the choice between the loading, empty and list layouts is made inside
 * ProductCompareListContentBody. invoke forwards to renderPage.
 */
package de.mellatec.android.ui.productcompare

import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.userdata.model.ProductCompareEntity

import i1.m_2
import i1.w_2

import x0.l2_2

/**
 * The content of the product compare page: a scaffold with a top bar and the compare list.
 */
internal class ProductComparePageContent(
    private val entries: List<ProductCompareEntity>?,
    private val fragment: ProductCompareFragment,
    private val isLoading: Boolean,
    private val onShowDifferencesChange: (Boolean) -> Unit,
    private val showDifferences: Boolean,
    private val propertiesByGroup: Map<String, List<Property>>,
    private val onMoveLeft: (Long) -> Unit,
    private val onMoveRight: (Long) -> Unit,
    private val onRemove: (ProductCompareEntity) -> Unit,
    private val onProductClick: (ProductCompareEntity) -> Unit,
    private val sortProperty: Property?,
    private val onSortClick: (Property) -> Unit,
) : (m_2, Int) -> Unit {
    fun renderPage(composer: m_2, i1: Int) {
        // The composer.w() check is reached only when the flags masked with 3 equal exactly 2. For
        // example, i1 = 2 can return early, while i1 = 0 or 3 always goes on to l2_2.a.
        if ((i1 and 3) == 2 && composer.w()) {
            composer.C()
            return
        }
        if (w_2.L()) {
            w_2.U(
                1161722934,
                i1,
                -1,
                "de.mellatec.android.ui.productcompare.ProductCompareFragment.ProductComparePage.<anonymous> (ProductCompareFragment.kt:251)"
            )
        }
        // ProductCompareListContentBody is typed (r0_2, m_2, Int) -> Unit. Whatever r0_2 value
        // l2_2.a supplies is what renderListContent forwards to d0.d_2.c as contentPadding. The
        // key -1644630984 used here is also the one renderListContent reports to w_2.U.
        l2_2.a(
            null, null, q1.i_2.e(409866641, true, TopBarContent(entries, fragment), composer, 54), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
            q1.i_2.e(
                -1644630984,
                true,
                ProductCompareListContentBody(
                    isLoading,
                    entries,
                    onShowDifferencesChange,
                    showDifferences,
                    propertiesByGroup,
                    fragment,
                    onMoveLeft,
                    onMoveRight,
                    onRemove,
                    onProductClick,
                    sortProperty,
                    onSortClick
                ),
                composer,
                54
            ),
            composer, 384, 12582912, 131067
        )
        if (w_2.L()) {
            w_2.T()
        }
    }

    override fun invoke(
        o: m_2,
        o1: Int,
    ) {
        renderPage(o, o1)
    }
}

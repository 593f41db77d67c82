/*
 * Renders the compare page body and chooses one of three layouts from isLoading and entries. While
 * loading it shows a box holding a single d2_2.b element. When entries has items it shows a lazy
 * list with a fading sticky header on top. When entries is null or empty it shows a centred title
 * and description. The list content comes from buildLazyColumn, which adds a differences header
 * and the product rows. Two effects copy the horizontal scroll of the rows and of the sticky
 * header into each other.
 */
package de.mellatec.android.ui.productcompare

import androidx.compose.foundation.b_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.ui.c_2
import androidx.compose.ui.e_2
import androidx.compose.ui.platform.w1_2

import b0.r0_2

import d0.l0_2
import d0.s0_2
import d0.v0_2

import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Property
import de.mellatec.android.userdata.model.ProductCompareEntity

import f3.x2_2

import i1.a1_2
import i1.h5_2
import i1.h_2
import i1.l5_2
import i1.m_2
import i1.u4_2
import i1.w_2

import j3.r_2

import q3.j_2

import s3.d_2

import scrolling.ConfigureLazyListState

import x0.d2_2
import x0.p3_2

/**
 * Whether the sticky header should be shown for the given list scroll state.
 */
private fun isScrolledBeyond(lazyListState: s0_2, thresholdPx: Int): Boolean {
    // Returns true only when v() is positive and w() exceeds thresholdPx. For example, with
    // thresholdPx 1000, v() = 0 gives false whatever w() is, and v() = 1 with w() = 1200 gives
    // true.
    return lazyListState.v() > 0 && lazyListState.w() > thresholdPx
}

/**
 * The cast is unchecked, so the state must hold a Boolean, as the one derived from
 * isScrolledBeyond does; any other value type throws ClassCastException.
 */
private fun readState(state: h5_2<*>): Boolean {
    return state.getValue() as Boolean
}

/**
 * Adds exactly two items to lazyListScope, in this order: DifferencesHeaderItem, then
 * ProductCompareRowLambda. Each is wrapped by q1.i_2.c with its own fixed key. rowListState is
 * handed to the rows, and it is the same state that renderListContent syncs with the sticky
 * header.
 */
private fun buildLazyColumn(
    entries: List<ProductCompareEntity>,
    onShowDifferencesChange: (Boolean) -> Unit,
    showDifferences: Boolean,
    propertiesByGroup: Map<String, List<Property>>,
    rowListState: s0_2,
    fragment: ProductCompareFragment,
    onMoveLeft: (Long) -> Unit,
    onMoveRight: (Long) -> Unit,
    onRemove: (ProductCompareEntity) -> Unit,
    onProductClick: (ProductCompareEntity) -> Unit,
    sortProperty: Property?,
    onSortClick: (Property) -> Unit,
    lazyListScope: l0_2,
) {
    // The differences header gets only entries, the current showDifferences value and the callback
    // that changes it.
    l0_2.e(
        lazyListScope,
        null,
        null,
        q1.i_2.c(1464644733, true, DifferencesHeaderItem(entries, onShowDifferencesChange, showDifferences)),
        3,
        null
    )
    // The row item receives the sort state and all per-product callbacks, so moving, removing,
    // opening and sorting are all reached through this one item.
    l0_2.e(
        lazyListScope,
        null,
        null,
        q1.i_2.c(
            796971110,
            true,
            ProductCompareRowLambda(propertiesByGroup, rowListState, entries, fragment, onMoveLeft, onMoveRight, onRemove, onProductClick, sortProperty, showDifferences, onSortClick)
        ),
        3,
        null
    )
}

/**
 * Body of the product compare page: a loading indicator, the compare list with its
 * sticky header, or a message when there are no products to compare.
 */
internal class ProductCompareListContentBody(
    private val isLoading: Boolean,
    private val entries: List<ProductCompareEntity>?,
    private val onShowDifferencesChange: (Boolean) -> Unit,
    private val showDifferences: Boolean,
    private val propertiesByGroup: Map<String, List<Property>>,
    private val fragment: ProductCompareFragment,
    private val onMoveLeft: (Long) -> Unit,
    private val onMoveRight: (Long) -> Unit,
    private val onRemove: (ProductCompareEntity) -> Unit,
    private val onProductClick: (ProductCompareEntity) -> Unit,
    private val sortProperty: Property?,
    private val onSortClick: (Property) -> Unit,
) : (r0_2, m_2, Int) -> Unit {
    /**
     * In every branch each composer.Y call is matched by a composer.N, and each composer.v by a
     * composer.U. The list branch closes its first Y group at once; the other branches close it at
     * their end. Keep these pairs balanced when editing a branch.
     */
    fun renderListContent(contentPadding: r0_2, composer: m_2, changed: Int) {
        var dirty = changed
        // Bits 1 and 2 (mask 6) are filled in only when both are clear. For example, changed = 0
        // with composer.X(contentPadding) true gives dirty = 4, while changed = 2 skips the test
        // because bit 2 is already set.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.X(contentPadding)) 4 else 2
        }
        // 0x13 keeps bits 1, 2 and 16, and the early exit needs exactly 18. For example, dirty =
        // 18 with composer.w() true returns without drawing, while dirty = 20 masks to 16 and
        // always draws.
        if ((dirty and 0x13) == 18 && composer.w()) {
            composer.C()
            return
        }
        if (w_2.L()) {
            w_2.U(
                -1644630984,
                dirty,
                -1,
                "de.mellatec.android.ui.productcompare.ProductCompareFragment.ProductComparePage.<anonymous>.<anonymous> (ProductCompareFragment.kt:289)"
            )
        }
        // Loading takes priority over entries: even a non-empty list is hidden while isLoading is
        // true.
        if (isLoading) {
            composer.Y(-732143101)
            val modifierCompanion = e_2.a_5
            val modifier = t0_2.e(modifierCompanion, 0.0f, 1, null)
            val measurePolicy = g_2.i(w1.e_2.a.e(), false)
            val compositeKeyHash = h_2.b(composer, 0).hashCode()
            val localMap = composer.J()
            val materializedModifier = c_2.e(composer, modifier)
            val nodeFactory = v2.g_2.p
            val constructor = nodeFactory.a()
            // If composer.y() returns null, h_2.d() is called before the node step. The node is
            // then created through constructor when composer.p() is true; otherwise composer.L()
            // is called instead.
            if (composer.y() == null) {
                h_2.d()
            }
            composer.v()
            if (composer.p()) {
                composer.E(constructor)
            } else {
                composer.L()
            }
            val updater = l5_2.a(composer)
            l5_2.b(updater, measurePolicy, nodeFactory.e())
            l5_2.b(updater, localMap, nodeFactory.g())
            val setCompositeKeyHash = nodeFactory.b()
            // The composite key hash is written when updater.p() is true or when the stored hash
            // differs, so an unchanged hash is not rewritten on later passes.
            if (updater.p() || updater.h() != compositeKeyHash) {
                updater.O(compositeKeyHash)
                updater.M(compositeKeyHash, setCompositeKeyHash)
            }
            l5_2.b(updater, materializedModifier, nodeFactory.f())
            val boxScope = androidx.compose.foundation.layout.l_2.a
            d2_2.b(t0_2.p(modifierCompanion, s3.h_2.m(64f)), 0L, 0.0f, 0L, 0, composer, 6, 30)
            composer.U()
            composer.N()
            if (w_2.L()) {
                w_2.T()
            }
        } else {
            // isNullOrEmpty sends both null and an empty list to the no-products message. Inside
            // this branch entries is therefore known to be non-null, which lets list below be
            // typed as non-null.
            if (!entries.isNullOrEmpty()) {
                composer.Y(-730294013)
                composer.N()
                // Three separate states are created. listState goes to d0.d_2.c, rowListState goes
                // to the row item, and stickyRowListState goes to the sticky header. Only the last
                // two are also passed to ConfigureLazyListState with true.
                val listState = v0_2.c(0, 0, composer, 0, 3)
                val rowListState = v0_2.c(0, 0, composer, 0, 3)
                val stickyRowListState = v0_2.c(0, 0, composer, 0, 3)
                ConfigureLazyListState(rowListState, true, composer, 48, 0)
                ConfigureLazyListState(stickyRowListState, true, composer, 48, 0)
                val stickyThreshold = s3.h_2.m(334f)
                // stickyThreshold (334) is converted by u1 on the value read from
                // composer.u(w1_2.g()). The Int it returns is the limit isScrolledBeyond compares
                // w() against.
                val stickyThresholdPx = (composer.u(w1_2.g()) as d_2).u1(stickyThreshold)
                composer.Y(-1686099949)
                // The derived state is created with u4_2.c only when composer.h() returns
                // composerCompanion.a(), and it is then stored with composer.O. Later passes
                // therefore reuse one object, which keeps the listState and stickyThresholdPx
                // captured when it was first built.
                var cachedStickyVisible = composer.h()
                val composerCompanion = m_2.a
                if (cachedStickyVisible === composerCompanion.a()) {
                    cachedStickyVisible = u4_2.c { isScrolledBeyond(listState, stickyThresholdPx) }
                    composer.O(cachedStickyVisible)
                }
                val stickyVisible = cachedStickyVisible as h5_2<*>
                composer.N()
                val modifierCompanion = e_2.a_5
                val modifier = t0_2.e(modifierCompanion, 0.0f, 1, null)
                val list: List<ProductCompareEntity> = entries
                val measurePolicy = g_2.i(w1.e_2.a.o(), false)
                val compositeKeyHash = h_2.b(composer, 0).hashCode()
                val localMap = composer.J()
                val materializedModifier = c_2.e(composer, modifier)
                val nodeFactory = v2.g_2.p
                val constructor = nodeFactory.a()
                if (composer.y() == null) {
                    h_2.d()
                }
                composer.v()
                if (composer.p()) {
                    composer.E(constructor)
                } else {
                    composer.L()
                }
                val updater = l5_2.a(composer)
                l5_2.b(updater, measurePolicy, nodeFactory.e())
                l5_2.b(updater, localMap, nodeFactory.g())
                val setCompositeKeyHash = nodeFactory.b()
                if (updater.p() || updater.h() != compositeKeyHash) {
                    updater.O(compositeKeyHash)
                    updater.M(compositeKeyHash, setCompositeKeyHash)
                }
                l5_2.b(updater, materializedModifier, nodeFactory.f())
                val boxScope = androidx.compose.foundation.layout.l_2.a
                val listModifier = t0_2.e(b_2.b(modifierCompanion, a3.a_2.a(R.color.white, composer, 6), null, 2, null), 0.0f, 1, null)
                composer.Y(-1704846164)
                // Every captured input is checked, and the checks are joined with the
                // non-short-circuit or, so each check runs on every pass. A new lambda is built
                // when any check reports a change or nothing is cached yet; otherwise the cached
                // lambda is reused. Any new value passed to buildLazyColumn needs its own check
                // here, or the cached lambda keeps the old value.
                val contentChanged = composer.o(list) or composer.X(onShowDifferencesChange) or composer.e(showDifferences) or
                    composer.o(propertiesByGroup) or composer.X(rowListState) or composer.o(fragment) or
                    composer.X(onMoveLeft) or composer.X(onMoveRight) or composer.X(onRemove) or
                    composer.X(onProductClick) or composer.o(sortProperty) or composer.X(onSortClick)
                var cachedContent = composer.h()
                if (contentChanged || cachedContent === composerCompanion.a()) {
                    cachedContent = { lazyListScope: l0_2 ->
                        buildLazyColumn(
                            list,
                            onShowDifferencesChange,
                            showDifferences,
                            propertiesByGroup,
                            rowListState,
                            fragment,
                            onMoveLeft,
                            onMoveRight,
                            onRemove,
                            onProductClick,
                            sortProperty,
                            onSortClick,
                            lazyListScope
                        )
                    }
                    composer.O(cachedContent)
                }
                @Suppress("UNCHECKED_CAST")
                val lazyColumnContent = cachedContent as (l0_2) -> Unit
                composer.N()
                // The flags for contentPadding move up by six bits into the 0x380 range. For
                // example, dirty = 4 becomes 256.
                d0.d_2.c(listModifier, listState, contentPadding, false, null, null, null, false, null, lazyColumnContent, composer, (dirty shl 6) and 0x380, 504)
                // The sticky header fades in once the list is scrolled past the threshold.
                s.c_2.d(
                    readState(stickyVisible),
                    null,
                    androidx.compose.animation.b_2.k(null, 0.0f, 3, null),
                    androidx.compose.animation.b_2.m(null, 0.0f, 3, null),
                    null,
                    q1.i_2.e(-616477414, true, StickyHeaderContent(stickyRowListState, list, fragment, onProductClick), composer, 54),
                    composer,
                    200064,
                    18
                )
                composer.U()
                // Keep the horizontal scroll of the product rows and the sticky header in sync.
                val rowScrollOffset = rowListState.w()
                // This effect object is rebuilt only when composer.X reports a change in either
                // list state. SyncOnRowScroll receives stickyRowListState first and rowListState
                // second, and a1_2.e is keyed on rowListState.w().
                composer.Y(-1685595390)
                val rowSyncChanged = composer.X(stickyRowListState) or composer.X(rowListState)
                var cachedRowSync = composer.h()
                if (rowSyncChanged || cachedRowSync === composerCompanion.a()) {
                    cachedRowSync = SyncOnRowScroll(stickyRowListState, rowListState, null)
                    composer.O(cachedRowSync)
                }
                val rowSync = cachedRowSync as Function2<*, *, *>
                composer.N()
                a1_2.e(rowScrollOffset, rowSync, composer, 0)
                // This mirrors the block above with the states swapped: it is keyed on
                // stickyRowListState.w() and runs SyncOnStickyScroll(rowListState,
                // stickyRowListState, null).
                val stickyScrollOffset = stickyRowListState.w()
                composer.Y(-1685582494)
                val stickySyncChanged = composer.X(rowListState) or composer.X(stickyRowListState)
                var cachedStickySync = composer.h()
                if (stickySyncChanged || cachedStickySync === composerCompanion.a()) {
                    cachedStickySync = SyncOnStickyScroll(rowListState, stickyRowListState, null)
                    composer.O(cachedStickySync)
                }
                val stickySync = cachedStickySync as Function2<*, *, *>
                composer.N()
                a1_2.e(stickyScrollOffset, stickySync, composer, 0)
                if (w_2.L()) {
                    w_2.T()
                }
            } else {
                // Empty branch: a column holds the no-products title (size 20, gray_default_text)
                // above the description (size 14, gray_secondary_text). Both texts use the same
                // alignment.
                composer.Y(-731674009)
                val modifier = t0_2.e(e_2.a_5, 0.0f, 1, null)
                val horizontalAlignment = w1.e_2.a.g()
                val measurePolicy = androidx.compose.foundation.layout.m_2.a(
                    androidx.compose.foundation.layout.d_2.a.c(),
                    horizontalAlignment,
                    composer,
                    54
                )
                val compositeKeyHash = h_2.b(composer, 0).hashCode()
                val localMap = composer.J()
                val materializedModifier = c_2.e(composer, modifier)
                val nodeFactory = v2.g_2.p
                val constructor = nodeFactory.a()
                if (composer.y() == null) {
                    h_2.d()
                }
                composer.v()
                if (composer.p()) {
                    composer.E(constructor)
                } else {
                    composer.L()
                }
                val updater = l5_2.a(composer)
                l5_2.b(updater, measurePolicy, nodeFactory.e())
                l5_2.b(updater, localMap, nodeFactory.g())
                val setCompositeKeyHash = nodeFactory.b()
                if (updater.p() || updater.h() != compositeKeyHash) {
                    updater.O(compositeKeyHash)
                    updater.M(compositeKeyHash, setCompositeKeyHash)
                }
                l5_2.b(updater, materializedModifier, nodeFactory.f())
                val columnScope = b0.l_2.a
                val title = a3.g_2.b(R.string.productcompare_no_products_title, composer, 6)
                val textAlignCompanion = j_2.b
                val titleAlign = j_2.h(textAlignCompanion.a())
                val titleColor = a3.a_2.a(R.color.gray_default_text, composer, 6)
                val titleFontFamily = j3.l_2.b(r_2.b(R.font.roboto, null, 0, 0, 14, null))
                val titleFontSize = s3.w_2.g(20)
                p3_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, titleAlign, 0L, 0, false, 0, 0, null,
                    x2_2(
                        titleColor, titleFontSize, null, null, null, titleFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                        0L, null, null, null, 0, 0, null, 16777180, null
                    ),
                    composer, 0, 0, 65022
                )
                val description = a3.g_2.b(R.string.productcompare_no_products_description, composer, 6)
                val descriptionAlign = j_2.h(textAlignCompanion.a())
                val descriptionColor = a3.a_2.a(R.color.gray_secondary_text, composer, 6)
                val descriptionFontFamily = j3.l_2.b(r_2.b(R.font.roboto, null, 0, 0, 14, null))
                val descriptionFontSize = s3.w_2.g(14)
                p3_2.b(
                    description, null, 0L, 0L, null, null, null, 0L, null, descriptionAlign, 0L, 0, false, 0, 0, null,
                    x2_2(
                        descriptionColor, descriptionFontSize, null, null, null, descriptionFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                        0L, null, null, null, 0, 0, null, 16777180, null
                    ),
                    composer, 0, 0, 65022
                )
                composer.U()
                composer.N()
                if (w_2.L()) {
                    w_2.T()
                }
            }
        }
    }

    override fun invoke(
        contentPadding: r0_2,
        composer: m_2,
        changed: Int,
    ) {
        renderListContent(contentPadding, composer, changed)
    }
}

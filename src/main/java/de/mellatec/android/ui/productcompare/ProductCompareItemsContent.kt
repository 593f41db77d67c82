/*
 * Emits one comparison column for the element at index. Inside a column node whose modifier uses
 * ProductCompareFragment.getHeaderHeight, it stacks several parts between divider calls: a
 * position row, a first-view block, a cheapest-offers section with three offer slots, a combined
 * grade section and one block per visible property group. Each part is drawn by a static entry on
 * ProductCompareFragment. Click lambdas for those entries are kept through the composer and
 * rebuilt only when their inputs report a change. The drawn element comes from items, while
 * wrappers decides the previous and next flags and whether a property differs. Group expansion is
 * read from and written to expandedStates by group key.
 */
package de.mellatec.android.ui.productcompare

import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.ui.c_2

import compare.WrapperIndices
import compare.hasDifferentValues

import d0.e_2
import d0.s0_2

import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Property

import i1.h_2
import i1.l5_2
import i1.m_2
import i1.w_2

import logging.Logger

import t1.h0_2

import v2.g_2

/** One column of the comparison: product, offers, combined grade and the property groups of a compared product. */
class ProductCompareItemsContent(
    private val items: List<*>,
    private val fragment: ProductCompareFragment,
    private val wrappers: List<*>,
    private val onProductClick: (Any?) -> Unit,
    private val onOfferClick: (Any?) -> Unit,
    private val onFirstViewClick: (Any?) -> Unit,
    private val onPropertyClick: (Any?) -> Unit,
    private val selectState: s0_2?,
    private val selectedProperty: Property?,
    private val groupedProperties: Map<String, List<Property>>,
    private val groupVisibility: Map<String, Boolean>,
    private val expandedStates: h0_2<String, Boolean>,
    private val hasFilter: Boolean,
    private val onPropertySelect: (Property?) -> Unit
) : (e_2, Int, m_2, Int) -> Unit {
    fun Item(item: e_2, index: Int, composer: m_2, changed: Int) {
        var changed = changed
        // When changed has no bits under mask 6, 4 is added if composer.X(item) returns true and 2
        // otherwise, so changed = 0 becomes 4 or 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.X(item)) 4 else 2)
        }
        // Same for index under mask 0x30: 32 is added if composer.k(index) returns true, else 16.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.k(index)) 32 else 16)
        }
        // The first argument is false only when changed masked with 0x93 equals 146: changed = 146
        // gives false, while changed = 148 masks to 144 and gives true.
        if (!composer.F((changed and 0x93) != 146, changed and 1)) {
            composer.C()
        } else {
            if (w_2.L()) {
                w_2
                    .U(
                        2039820996,
                        changed,
                        -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                    )
            }
            // The cast throws ClassCastException when the element is not a WrapperIndices; the
            // item argument is not read.
            val wrapper = items[index] as WrapperIndices
            // Infix calls group left to right, so this is ((126 and changed) shr 3) and 14;
            // changed = 36 gives 36, then 4, then 4.
            val indexChangedFlags = 126 and changed shr 3 and 14
            composer.Y(1322158595)
            val cellModifier =
                t0_2.t(
                    androidx.compose.ui.e_2.a_5,
                    ProductCompareFragment.getHeaderHeight(fragment)
                )

            // Column layout node
            val horizontalAlignment = w1.e_2.a.g()
            val verticalArrangement = d_2.a.i()

            val measurePolicy =
                androidx.compose.foundation.layout.m_2
                    .a(verticalArrangement, horizontalAlignment, composer, 48)
            val hash = h_2.b(composer, 0).hashCode()
            val compositionLocalMap = composer.J()
            val joined = c_2.e(composer, cellModifier)

            val nodeCompanion = g_2.p
            val constructor = nodeCompanion.a()
            if (composer.y() == null) {
                h_2.d()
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
            ProductCompareFragment.horizontalDividerEntry(fragment, null, composer, 0, 1)
            // The first column gets hasPrevious false and the last gets hasNext false; with one
            // wrapper both are false.
            val hasPrevious = index > 0
            val hasNext = index < wrappers.size - 1
            composer.Y(78159712)
            // Both click lambdas look up the entity through
            // wrapper.getProductCompareEntity().getEntity() only when clicked. Each is rebuilt
            // only when composer.X on its callback or composer.o on the wrapper returns true, or
            // composer.h() returned m_2.a.a().
            val changed2 = composer.X(onProductClick) or composer.o(wrapper)
            val nextRememberedValue: Any? = composer.h()
            var rememberedValue = nextRememberedValue
            if (changed2 || nextRememberedValue == m_2.a.a()) {
                rememberedValue = {
                    this@ProductCompareItemsContent.onProductClick.invoke(wrapper.getProductCompareEntity().getEntity())
                }
                composer.O(rememberedValue)
            }
            val invoke2 = rememberedValue as () -> Unit
            composer.N()
            composer.Y(78163969)
            val changed3 = composer.X(onOfferClick) or composer.o(wrapper)
            val nextRememberedValue2: Any? = composer.h()
            var rememberedValue2 = nextRememberedValue2
            if (changed3 || nextRememberedValue2 == m_2.a.a()) {
                rememberedValue2 = {
                    this@ProductCompareItemsContent.onOfferClick.invoke(wrapper.getProductCompareEntity().getEntity())
                }
                composer.O(rememberedValue2)
            }
            val invoke3 = rememberedValue2 as () -> Unit
            composer.N()
            // Argument order pairs hasPrevious with the product click lambda and hasNext with the
            // offer click lambda.
            ProductCompareFragment.changePositionRowEntry(fragment, hasPrevious, invoke2, hasNext, invoke3, null, composer, 0, 16)
            ProductCompareFragment.horizontalDividerEntry(fragment, null, composer, 0, 1)
            ProductCompareFragment.productFirstViewEntry(fragment, wrapper, onFirstViewClick, onPropertyClick, null, composer, 0, 8)
            ProductCompareFragment.horizontalDividerEntry(fragment, null, composer, 0, 1)
            // Cheapest offers section
            val sectionTitleRes = R.string.productcompare_cheapest_offers_section
            val uStr = a3.g_2.b(sectionTitleRes, composer, 6)
            // Both section headers pass indexChangedFlags and 368 as the last two arguments, with
            // no tooltip, click lambda or property id.
            ProductCompareFragment.sectionHeaderEntry(fragment, index, uStr, selectState, cellModifier, null, false, null, selectedProperty, null, composer, indexChangedFlags, 368)
            composer.Y(78205025)

            // Exactly three slots, 0 to 2, are emitted, each after a divider; the loop bound does
            // not depend on the wrapper.
            for (offerSlot in 0 until 3) {
                ProductCompareFragment.horizontalDividerEntry(fragment, null, composer, 0, 1)
                ProductCompareFragment.productOfferEntry(
                    fragment,
                    wrapper,
                    offerSlot,
                    cellModifier,
                    composer,
                    0,
                    0
                )
            }
            composer.N()
            ProductCompareFragment.horizontalDividerEntry(fragment, null, composer, 0, 1)
            // Combined grade section
            val gradeUStr = a3.g_2.b(R.string.productcompare_combined_grade_section, composer, 6)
            ProductCompareFragment.sectionHeaderEntry(fragment, index, gradeUStr, selectState, cellModifier, null, false, null, selectedProperty, null, composer, indexChangedFlags, 368)
            ProductCompareFragment.horizontalDividerEntry(fragment, null, composer, 0, 1)
            // The grade cell starts from cellModifier, applies s3.h_2.m(165f) through t0_2.h, then
            // applies getHeaderHeight through t0_2.t again.
            val combinedGradeCellBase = t0_2.h(cellModifier, s3.h_2.m(165.toFloat()))
            ProductCompareFragment.combinedGradeEntry(fragment, wrapper, t0_2.t(combinedGradeCellBase, ProductCompareFragment.getHeaderHeight(fragment)), composer, 0, 0)
            // Property groups
            composer.Y(78264294)

            val iterator = groupedProperties.entries.iterator()
            while (iterator.hasNext()) {
                val group = iterator.next()
                val properties = group.value
                val key = group.key

                // The !! throws NullPointerException if a key of groupedProperties has no entry in
                // groupVisibility, so every group key must be present there. A false entry only
                // logs and skips the group.
                val visible = groupVisibility[key]!!
                if (!visible) {
                    Logger.log("Skipping displayGroup $key")
                } else {
                    ProductCompareFragment.horizontalDividerEntry(fragment, null, composer, 0, 1)
                    // A key missing from expandedStates counts as expanded.
                    val isExpanded = expandedStates.get(key) ?: true
                    composer.Y(-164961120)
                    val changed4 = composer.X(key)
                    val nextRememberedValue3: Any? = composer.h()
                    var rememberedValue3 = nextRememberedValue3
                    // The setter writes the new Boolean into expandedStates under this key, and
                    // that is the only write to it in this file. It is rebuilt only when
                    // composer.X(key) returns true or the stored value is m_2.a.a().
                    if (changed4 || nextRememberedValue3 == m_2.a.a()) {
                        rememberedValue3 = { expand: Boolean ->
                            expandedStates[key] = expand
                        }
                        composer.O(rememberedValue3)
                    }
                    val invoke4 = rememberedValue3 as (Boolean) -> Unit
                    composer.N()
                    ProductCompareFragment.groupHeaderEntry(fragment, index, key, isExpanded, invoke4, selectState, cellModifier, composer, indexChangedFlags, 0)
                    composer.Y(78310163)
                    // Rows are emitted only when the group is expanded, using the same default
                    // as the header. A false entry emits no property rows.
                    if (isExpanded) {

                        for (property in properties) {
                            // showRow depends on all wrappers, not on this column, so with the
                            // same inputs every column keeps or drops the same rows.
                            val showRow = hasDifferentValues(property.getPropertyId(), wrappers)
                            // composer.Y here and composer.N after the if run for every property,
                            // whether or not its row is emitted. A single wrapper always emits the
                            // row; with several wrappers and hasFilter true, the row needs
                            // showRow.
                            composer.Y(-164926727)
                            // With the filter on, only properties that differ between the products are shown
                            if (wrappers.size == 1 || !hasFilter || showRow) {
                                ProductCompareFragment.horizontalDividerEntry(fragment, null, composer, 0, 1)
                                val uStr2 = property.getName() ?: ""
                                val displayTooltip = property.getDisplayTooltip()
                                composer.Y(554822255)

                                // selectedProperty joins the check because the stored lambda
                                // captures it to choose between clearing and selecting.
                                val changed5 = composer.o(selectedProperty) or composer.o(property) or composer.X(onPropertySelect)
                                val nextRememberedValue4: Any? = composer.h()
                                var rememberedValue4 = nextRememberedValue4
                                if (changed5 || nextRememberedValue4 == m_2.a.a()) {
                                    // If selectedProperty and this property both have id 7, a
                                    // click passes null; with no selection or another id, it
                                    // passes this property.
                                    rememberedValue4 = {
                                        if (selectedProperty != null && selectedProperty.getPropertyId() == property.getPropertyId()) {
                                            // Tapping the selected property again clears the selection
                                            this@ProductCompareItemsContent.onPropertySelect.invoke(null)
                                        } else {
                                            this@ProductCompareItemsContent.onPropertySelect.invoke(property)
                                        }
                                    }
                                    composer.O(rememberedValue4)
                                }
                                val invoke5 = rememberedValue4 as () -> Unit
                                composer.N()

                                // Property headers pass the tooltip, the click lambda and the
                                // property id, and set 0x30000 on top of indexChangedFlags, so
                                // flags 4 become 0x30004.
                                ProductCompareFragment.sectionHeaderEntry(fragment, index, uStr2, selectState, cellModifier, displayTooltip, false, invoke5, selectedProperty,
                                    property.getPropertyId(), composer,
                                    indexChangedFlags or 0x30000, 0)
                                ProductCompareFragment.horizontalDividerEntry(fragment, null, composer, 0, 1)

                                // The value cell also gets all wrappers and hasFilter, not just
                                // this column's wrapper.
                                ProductCompareFragment.propertyValueCellEntry(fragment, property.getPropertyId(), wrapper, wrappers, hasFilter, cellModifier, composer, 0, 0)
                            }
                            composer.N()
                        }
                    }
                    composer.N()
                }
            }
            // This composer.N matches composer.Y(78264294) before the group loop. composer.U and
            // the last composer.N follow the column node and the composer.Y(1322158595) opened at
            // the start.
            composer.N()
            ProductCompareFragment.horizontalDividerEntry(fragment, null, composer, 0, 1)
            composer.U()
            composer.N()
            if (w_2.L()) {
                w_2.T()
            }
        }
    }

    override fun invoke(item: e_2, index: Int, composer: m_2, changed: Int) {
        Item(item, index, composer, changed)
    }
}

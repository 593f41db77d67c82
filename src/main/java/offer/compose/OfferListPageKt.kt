package offer.compose

import androidx.compose.foundation.layout.q0_2
import androidx.compose.ui.platform.w1_2
import b0.a1_2
import b0.z0_2
import d0.v0_2
import d2.n1_2
import d2.o3_2
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import e1.g_2
import i1.f3_2
import i1.l5_2
import i1.m_2
import i1.u4_2
import i1.w_2
import q1.i_2
import x0.a3_2
import x0.b3_2
import x0.l1_2
import x0.l2_2
import x0.n_2
import x0.o0_2
import x0.p3_2
import x0.s1_2
import x0.t1_2
import app.account.ui.TypographyStyles

/**
 * Replays offerListPage from its restart scope. Arguments pass through unchanged, apart from bit 0
 * added to changed.
 */
private fun offerListPageEntry(
    refreshing: Boolean,
    offerPagingData: z5.b_2<Offer>,
    offerCount: Int,
    sortOption: Int,
    pullRefreshState: g_2,
    navigateBack: () -> Unit,
    readilyAvailableOnly: Boolean,
    onToggleAvailabilityFilter: () -> Unit,
    onOpenSortOptions: () -> Unit,
    onOpenFilterDialog: () -> Unit,
    lowestTotalPriceOfferIds: List<String>,
    onOpenShopInfo: (Offer) -> Unit,
    onOpenClickout: (Offer) -> Unit,
    onLoadInitialGroupOffers: suspend (Offer) -> Unit,
    modifier: androidx.compose.ui.e_2?,
    offerItemFlag: Boolean,
    groupedOffers: Map<String, List<Offer>>?,
    expandedState: t1.h0_2<String, Boolean>?,
    changed: Int,
    changed1: Int,
    defaults: Int,
    composer: m_2,
) {
    // Forcing bit 0 makes the skip test above fail. Execution then reaches the branch that reuses
    // the values captured in the restart lambda instead of resolving defaults again.
    offerListPage(refreshing, offerPagingData, offerCount, sortOption, pullRefreshState, navigateBack, readilyAvailableOnly, onToggleAvailabilityFilter, onOpenSortOptions, onOpenFilterDialog, lowestTotalPriceOfferIds, onOpenShopInfo, onOpenClickout, onLoadInitialGroupOffers, modifier, offerItemFlag, groupedOffers, expandedState, composer, f3_2.a(changed or 1), f3_2.a(changed1), defaults)
}

private fun offerListPageContentEntry(
    refreshing: Boolean,
    offerPagingData: z5.b_2<Offer>,
    offerCount: Int,
    sortOption: Int,
    navigateBack: () -> Unit,
    readilyAvailableOnly: Boolean,
    onToggleAvailabilityFilter: () -> Unit,
    onOpenSortOptions: () -> Unit,
    onOpenFilterDialog: () -> Unit,
    lowestTotalPriceOfferIds: List<String>,
    onOpenShopInfo: (Offer) -> Unit,
    onOpenClickout: (Offer) -> Unit,
    onLoadInitialGroupOffers: suspend (Offer) -> Unit,
    modifier: androidx.compose.ui.e_2?,
    offerItemFlag: Boolean,
    groupedOffers: Map<String, List<Offer>>?,
    expandedState: t1.h0_2<String, Boolean>?,
    changed: Int,
    changed1: Int,
    defaults: Int,
    composer: m_2,
) {
    offerListPageContent(refreshing, offerPagingData, offerCount, sortOption, navigateBack, readilyAvailableOnly, onToggleAvailabilityFilter, onOpenSortOptions, onOpenFilterDialog, lowestTotalPriceOfferIds, onOpenShopInfo, onOpenClickout, onLoadInitialGroupOffers, modifier, offerItemFlag, groupedOffers, expandedState, composer, f3_2.a(changed or 1), f3_2.a(changed1), defaults)
}

private fun offerListToolsEntry(
    refreshing: Boolean,
    readilyAvailableOnly: Boolean,
    onToggleAvailabilityFilter: () -> Unit,
    onOpenSortOptions: () -> Unit,
    onOpenFilterDialog: () -> Unit,
    modifier: androidx.compose.ui.e_2,
    changed: Int,
    defaults: Int,
    composer: m_2,
) {
    offerListTools(refreshing, readilyAvailableOnly, onToggleAvailabilityFilter, onOpenSortOptions, onOpenFilterDialog, modifier, composer, f3_2.a(changed or 1), defaults)
}

/**
 * Theme wrapper for the offer list. It resolves parameter defaults, applies the view-derived
 * theme, and places offerListPageContent inside a box that carries the pull-to-refresh modifier.
 * offerItemFlag defaults to false, groupedOffers to an empty map and expandedState to u4_2.e().
 */
fun offerListPage(
    refreshing: Boolean,
    offerPagingData: z5.b_2<Offer>,
    offerCount: Int,
    sortOption: Int,
    pullRefreshState: g_2,
    navigateBack: () -> Unit,
    readilyAvailableOnly: Boolean,
    onToggleAvailabilityFilter: () -> Unit,
    onOpenSortOptions: () -> Unit,
    onOpenFilterDialog: () -> Unit,
    lowestTotalPriceOfferIds: List<String>,
    onOpenShopInfo: (Offer) -> Unit,
    onOpenClickout: (Offer) -> Unit,
    onLoadInitialGroupOffers: suspend (Offer) -> Unit,
    modifier: androidx.compose.ui.e_2?,
    offerItemFlag: Boolean,
    groupedOffers: Map<String, List<Offer>>?,
    expandedState: t1.h0_2<String, Boolean>?,
    composer: m_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Collect which parameters changed since the last composition
    var dirty = changed
    val restartComposer = composer.s(-344803449)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = changed or (if (restartComposer.e(refreshing)) 4 else 2)
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        // Bit 0x40, the top bit of offerPagingData's slot, chooses whether X or o performs the
        // check. The result lands in the slot either way.
        dirty = dirty or (if (if ((changed and 0x40) == 0) restartComposer.X(offerPagingData) else restartComposer.o(offerPagingData)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.k(offerCount)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.k(sortOption)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (if ((0x8000 and changed) == 0) restartComposer.X(pullRefreshState) else restartComposer.o(pullRefreshState)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.o(navigateBack)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (restartComposer.e(readilyAvailableOnly)) 1048576 else 524288)
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (restartComposer.o(onToggleAvailabilityFilter)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        // 100663296 is 0x6000000 and 805306368 is 0x30000000, the same slot masks tested just
        // below, written in decimal.
        dirty = dirty or 100663296
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (restartComposer.o(onOpenSortOptions)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 805306368
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (restartComposer.o(onOpenFilterDialog)) 536870912 else 268435456)
    }
    // Parameters eleven onward use a second Int, changed1, restarting at bits 1-3. The defaults
    // bits keep counting upward from 0x400.
    var dirty1 = if ((defaults and 0x400) != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (restartComposer.o(lowestTotalPriceOfferIds)) 4 else 2)
    } else {
        changed1
    }
    if ((defaults and 0x800) != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (restartComposer.o(onOpenShopInfo)) 32 else 16)
    }
    if ((defaults and 0x1000) != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (restartComposer.o(onOpenClickout)) 256 else 128)
    }
    if ((defaults and 0x2000) != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (restartComposer.o(onLoadInitialGroupOffers)) 2048 else 1024)
    }
    val modifierDefault = defaults and 0x4000
    if (modifierDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.X(modifier)) 16384 else 8192)
    }
    val itemFlagDefault = defaults and 0x8000
    if (itemFlagDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.e(offerItemFlag)) 131072 else 65536)
    }
    val groupedOffersDefault = defaults and 0x10000
    if (groupedOffersDefault != 0) {
        dirty1 = dirty1 or 0x180000
    } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.o(groupedOffers)) 1048576 else 524288)
    }
    if ((changed1 and 0xc00000) == 0) {
        // expandedState has no static value 6. A defaulted expandedState always gets value 2 here,
        // so it never blocks skipping, whatever object is passed.
        dirty1 = dirty1 or (if ((defaults and 0x20000) == 0 && restartComposer.X(expandedState)) 8388608 else 4194304)
    }
    val pageModifier: androidx.compose.ui.e_2?
    var itemFlag = offerItemFlag
    val groupedOffersValue: Map<String, List<Offer>>?
    val expandedStateValue: t1.h0_2<String, Boolean>?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x492493) == 4793490 && restartComposer.w()) {
        restartComposer.C()
        pageModifier = modifier
        groupedOffersValue = groupedOffers
        expandedStateValue = expandedState
    } else {
        restartComposer.r()
        // Bit 0 of changed is set only on the restart path, where offerListPageEntry passes back
        // the already resolved modifier, item flag, map and state. In that case the defaults are
        // not applied again, unless K() returns true.
        if ((changed and 1) != 0 && !restartComposer.K()) {
            restartComposer.C()
            pageModifier = modifier
            groupedOffersValue = groupedOffers
            expandedStateValue = expandedState
            if ((defaults and 0x20000) != 0) {
                // 0x1c00000 covers bits 22-24, the expandedState slot. Clearing it leaves 0 for
                // that slot in the value passed to w_2.U.
                dirty1 = dirty1 and 0x1c00000.inv()
            }
        } else {
            pageModifier = if (modifierDefault != 0) androidx.compose.ui.e_2.a_5 else modifier
            if (itemFlagDefault != 0) {
                itemFlag = false
            }
            groupedOffersValue = if (groupedOffersDefault != 0) emptyMap() else groupedOffers
            if ((defaults and 0x20000) != 0) {
                expandedStateValue = u4_2.e()
                dirty1 = dirty1 and 0x1c00000.inv()
            } else {
                expandedStateValue = expandedState
            }
        }
        restartComposer.W()
        if (w_2.L()) {
            w_2.U(-344803449, dirty, dirty1, "de.mellatec.android.ui.offer.compose.OfferListPage (OfferListPage.kt:86)")
        }
        // Material theme derived from the Android view theme
        val themeParameters = z8.a_2.b(restartComposer.u(androidx.compose.ui.platform.n0_2.g()), restartComposer.u(w1_2.m()), null, false, false, false, true, false, 188, null)
        val themeColors = themeParameters.a()
        val themeTypography = themeParameters.b()
        val themeShapes = themeParameters.c()
        restartComposer.Y(375184461)
        // Each of the three theme parts falls back to the s1_2.a value when the view theme yields
        // null for it. The Y/N pairs bracket each fallback separately.
        val colorScheme = themeColors ?: s1_2.a.a(restartComposer, s1_2.b)
        restartComposer.N()
        restartComposer.Y(375186165)
        val typography = themeTypography ?: s1_2.a.c(restartComposer, s1_2.b)
        restartComposer.N()
        restartComposer.Y(375187981)
        val shapes = themeShapes ?: s1_2.a.b(restartComposer, s1_2.b)
        restartComposer.N()
        t1_2.a(colorScheme, typography, shapes, i_2.e(-828990117, true, { themeComposer: m_2, themeChanged: Int ->
            if ((themeChanged and 3) == 2 && themeComposer.w()) {
                themeComposer.C()
            } else {
                if (w_2.L()) {
                    w_2.U(-828990117, themeChanged, -1, "de.mellatec.android.ui.offer.compose.OfferListPage.<anonymous> (OfferListPage.kt:100)")
                }
                l2_2.a(pageModifier, null, null, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, i_2.e(490767709, true, { contentPadding: b0.r0_2, scaffoldComposer: m_2, scaffoldChanged: Int ->
                    var scaffoldDirty = scaffoldChanged
                    if ((scaffoldDirty and 6) == 0) {
                        scaffoldDirty = scaffoldDirty or (if (scaffoldComposer.X(contentPadding)) 4 else 2)
                    }
                    if ((scaffoldDirty and 0x13) == 18 && scaffoldComposer.w()) {
                        scaffoldComposer.C()
                    } else {
                        if (w_2.L()) {
                            w_2.U(490767709, scaffoldDirty, -1, "de.mellatec.android.ui.offer.compose.OfferListPage.<anonymous>.<anonymous> (OfferListPage.kt:103)")
                        }
                        val companion = androidx.compose.ui.e_2.a_5
                        // contentPadding is applied before pullRefreshState, so the refresh area
                        // excludes the padding given to this lambda.
                        val boxModifier = e1.e_2.d(androidx.compose.foundation.layout.l0_2.l(androidx.compose.foundation.layout.t0_2.c(androidx.compose.foundation.layout.t0_2.g(companion, 0.0F, 1, null), 0.0F, 1, null), contentPadding), pullRefreshState, false, 2, null)
                        val alignment = w1.e_2.a
                        val boxPolicy = androidx.compose.foundation.layout.g_2.i(alignment.o(), false)
                        val boxKeyHash = i1.h_2.b(scaffoldComposer, 0).hashCode()
                        val boxLocals = scaffoldComposer.J()
                        val materializedBox = androidx.compose.ui.c_2.e(scaffoldComposer, boxModifier)
                        val nodeCompanion = v2.g_2.p
                        val boxFactory = nodeCompanion.a()
                        if (scaffoldComposer.y() == null) {
                            i1.h_2.d()
                        }
                        scaffoldComposer.v()
                        if (scaffoldComposer.p()) {
                            scaffoldComposer.E(boxFactory)
                        } else {
                            scaffoldComposer.L()
                        }
                        val boxUpdater = l5_2.a(scaffoldComposer)
                        l5_2.b(boxUpdater, boxPolicy, nodeCompanion.e())
                        l5_2.b(boxUpdater, boxLocals, nodeCompanion.g())
                        val boxSetHash = nodeCompanion.b()
                        if (boxUpdater.p() || boxUpdater.h() != boxKeyHash) {
                            boxUpdater.O(boxKeyHash)
                            boxUpdater.M(boxKeyHash, boxSetHash)
                        }
                        l5_2.b(boxUpdater, materializedBox, nodeCompanion.f())
                        val boxScope = androidx.compose.foundation.layout.l_2.a
                        // Only offerPagingData's slot is prefilled, with z5.b_2.f shifted into
                        // bits 4-6. Every other slot is 0, so it is checked inside
                        // offerListPageContent. Defaults 8192 (0x2000) is the modifier bit there,
                        // so the null modifier becomes e_2.a_5.
                        offerListPageContent(refreshing, offerPagingData, offerCount, sortOption, navigateBack, readilyAvailableOnly, onToggleAvailabilityFilter, onOpenSortOptions, onOpenFilterDialog, lowestTotalPriceOfferIds, onOpenShopInfo, onOpenClickout, onLoadInitialGroupOffers, null, itemFlag, groupedOffersValue, expandedStateValue, scaffoldComposer, z5.b_2.f shl 3, 0, 8192)
                        // This call comes after the list content in the same box and is placed at
                        // alignment.m().
                        e1.c_2.d(refreshing, pullRefreshState, boxScope.a(companion, alignment.m()), 0L, 0L, false, scaffoldComposer, g_2.j shl 3, 56)
                        scaffoldComposer.U()
                        if (w_2.L()) {
                            w_2.T()
                        }
                    }
                }, themeComposer, 54), themeComposer, 0, 12582912, 131070)
                if (w_2.L()) {
                    w_2.T()
                }
            }
        }, restartComposer, 54), restartComposer, 3072, 0)
        if (w_2.L()) {
            w_2.T()
        }
    }
    // The lambda given to scope.a replays this call with the resolved values and the original
    // changed and defaults. The entry function then adds bit 0.
    val scope = restartComposer.A()
    if (scope != null) {
        scope.a { scopeComposer: m_2, _: Int ->
            offerListPageEntry(refreshing, offerPagingData, offerCount, sortOption, pullRefreshState, navigateBack, readilyAvailableOnly, onToggleAvailabilityFilter, onOpenSortOptions, onOpenFilterDialog, lowestTotalPriceOfferIds, onOpenShopInfo, onOpenClickout, onLoadInitialGroupOffers, pageModifier, itemFlag, groupedOffersValue, expandedStateValue, changed, changed1, defaults, scopeComposer)
        }
    }
}

/**
 * App bar with the count headline and the sort subtitle, then the tools row, then the scrollable
 * offer list. It uses the same default rules as offerListPage but with defaults bits shifted,
 * because pullRefreshState is absent here.
 */
private fun offerListPageContent(
    refreshing: Boolean,
    offerPagingData: z5.b_2<Offer>,
    offerCount: Int,
    sortOption: Int,
    navigateBack: () -> Unit,
    readilyAvailableOnly: Boolean,
    onToggleAvailabilityFilter: () -> Unit,
    onOpenSortOptions: () -> Unit,
    onOpenFilterDialog: () -> Unit,
    lowestTotalPriceOfferIds: List<String>,
    onOpenShopInfo: (Offer) -> Unit,
    onOpenClickout: (Offer) -> Unit,
    onLoadInitialGroupOffers: suspend (Offer) -> Unit,
    modifier: androidx.compose.ui.e_2?,
    offerItemFlag: Boolean,
    groupedOffers: Map<String, List<Offer>>?,
    expandedState: t1.h0_2<String, Boolean>?,
    composer: m_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Collect which parameters changed since the last composition
    var dirty = changed
    var dirty1 = changed1
    val restartComposer = composer.s(-1040705311)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.e(refreshing)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) restartComposer.X(offerPagingData) else restartComposer.o(offerPagingData)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.k(offerCount)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.k(sortOption)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.o(navigateBack)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (restartComposer.e(readilyAvailableOnly)) 131072 else 65536)
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (restartComposer.o(onToggleAvailabilityFilter)) 1048576 else 524288)
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (restartComposer.o(onOpenSortOptions)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (restartComposer.o(onOpenFilterDialog)) 67108864 else 33554432)
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (restartComposer.o(lowestTotalPriceOfferIds)) 536870912 else 268435456)
    }
    if ((defaults and 0x400) != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (restartComposer.o(onOpenShopInfo)) 4 else 2)
    }
    if ((defaults and 0x800) != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (restartComposer.o(onOpenClickout)) 32 else 16)
    }
    if ((defaults and 0x1000) != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (restartComposer.o(onLoadInitialGroupOffers)) 256 else 128)
    }
    val modifierDefault = defaults and 0x2000
    if (modifierDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (restartComposer.X(modifier)) 2048 else 1024)
    }
    val itemFlagDefault = defaults and 0x4000
    if (itemFlagDefault != 0) {
        dirty1 = dirty1 or 0x6000
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (restartComposer.e(offerItemFlag)) 16384 else 8192)
    }
    val groupedOffersDefault = defaults and 0x8000
    if (groupedOffersDefault != 0) {
        dirty1 = dirty1 or 0x30000
    } else if ((changed1 and 0x30000) == 0) {
        // The ! swaps the two branches, so a true result from o still yields 131072, value 4 in
        // the groupedOffers slot.
        dirty1 = dirty1 or (if (!restartComposer.o(groupedOffers)) 65536 else 131072)
    }
    if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if ((defaults and 0x10000) == 0 && restartComposer.X(expandedState)) 1048576 else 524288)
    }
    val contentModifier: androidx.compose.ui.e_2?
    var itemFlag = offerItemFlag
    val groupedOffersValue: Map<String, List<Offer>>?
    val expandedStateValue: t1.h0_2<String, Boolean>?
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x92493) == 599186 && restartComposer.w()) {
        restartComposer.C()
        contentModifier = modifier
        groupedOffersValue = groupedOffers
        expandedStateValue = expandedState
    } else {
        restartComposer.r()
        if ((changed and 1) != 0 && !restartComposer.K()) {
            restartComposer.C()
            if ((defaults and 0x10000) != 0) {
                dirty1 = dirty1 and 0x380000.inv()
            }
            contentModifier = modifier
            groupedOffersValue = groupedOffers
            expandedStateValue = expandedState
        } else {
            contentModifier = if (modifierDefault != 0) androidx.compose.ui.e_2.a_5 else modifier
            if (itemFlagDefault != 0) {
                itemFlag = false
            }
            groupedOffersValue = if (groupedOffersDefault != 0) emptyMap() else groupedOffers
            if ((defaults and 0x10000) != 0) {
                expandedStateValue = u4_2.e()
                dirty1 = dirty1 and 0x380000.inv()
            } else {
                expandedStateValue = expandedState
            }
        }
        restartComposer.W()
        if (w_2.L()) {
            w_2.U(-1040705311, dirty, dirty1, "de.mellatec.android.ui.offer.compose.OfferListPageContent (OfferListPage.kt:158)")
        }
        val horizontalAlignment = w1.e_2.a.g()
        val columnModifier = androidx.compose.foundation.b_2.b(androidx.compose.foundation.layout.t0_2.e(contentModifier, 0.0F, 1, null), a3.a_2.a(R.color.gray_bg, restartComposer, 6), null, 2, null)
        val columnPolicy = androidx.compose.foundation.layout.m_2.a(androidx.compose.foundation.layout.d_2.a.i(), horizontalAlignment, restartComposer, 48)
        val columnKeyHash = i1.h_2.b(restartComposer, 0).hashCode()
        val columnLocals = restartComposer.J()
        val materializedColumn = androidx.compose.ui.c_2.e(restartComposer, columnModifier)
        val nodeCompanion = v2.g_2.p
        val columnFactory = nodeCompanion.a()
        if (restartComposer.y() == null) {
            i1.h_2.d()
        }
        restartComposer.v()
        if (restartComposer.p()) {
            restartComposer.E(columnFactory)
        } else {
            restartComposer.L()
        }
        val columnUpdater = l5_2.a(restartComposer)
        l5_2.b(columnUpdater, columnPolicy, nodeCompanion.e())
        l5_2.b(columnUpdater, columnLocals, nodeCompanion.g())
        val columnSetHash = nodeCompanion.b()
        if (columnUpdater.p() || columnUpdater.h() != columnKeyHash) {
            columnUpdater.O(columnKeyHash)
            columnUpdater.M(columnKeyHash, columnSetHash)
        }
        l5_2.b(columnUpdater, materializedColumn, nodeCompanion.f())
        // The app bar, the tools row and the list all use this one modifier, so their widths stay
        // equal.
        val widthModifier = androidx.compose.foundation.layout.t0_2.u(androidx.compose.ui.e_2.a_5, s3.h_2.m(360), s3.h_2.m(600))
        val primaryColor = a3.a_2.a(R.color.colorPrimary, restartComposer, 6)
        val appBarElevation = s3.h_2.m(0)
        x0.i_2.c(i_2.e(-602783213, true, { titleComposer: m_2, titleChanged: Int ->
            if ((titleChanged and 3) == 2 && titleComposer.w()) {
                titleComposer.C()
            } else {
                if (w_2.L()) {
                    w_2.U(-602783213, titleChanged, -1, "de.mellatec.android.ui.offer.compose.OfferListPageContent.<anonymous>.<anonymous> (OfferListPage.kt:172)")
                }
                val companion = androidx.compose.ui.e_2.a_5
                val titlePolicy = androidx.compose.foundation.layout.m_2.a(androidx.compose.foundation.layout.d_2.a.i(), w1.e_2.a.k(), titleComposer, 0)
                val titleKeyHash = i1.h_2.b(titleComposer, 0).hashCode()
                val titleLocals = titleComposer.J()
                val materializedTitle = androidx.compose.ui.c_2.e(titleComposer, companion)
                val titleNodeCompanion = v2.g_2.p
                val titleFactory = titleNodeCompanion.a()
                if (titleComposer.y() == null) {
                    i1.h_2.d()
                }
                titleComposer.v()
                if (titleComposer.p()) {
                    titleComposer.E(titleFactory)
                } else {
                    titleComposer.L()
                }
                val titleUpdater = l5_2.a(titleComposer)
                l5_2.b(titleUpdater, titlePolicy, titleNodeCompanion.e())
                l5_2.b(titleUpdater, titleLocals, titleNodeCompanion.g())
                val titleSetHash = titleNodeCompanion.b()
                if (titleUpdater.p() || titleUpdater.h() != titleKeyHash) {
                    titleUpdater.O(titleKeyHash)
                    titleUpdater.M(titleKeyHash, titleSetHash)
                }
                l5_2.b(titleUpdater, materializedTitle, titleNodeCompanion.f())
                // offerCount is the only format argument of R.string.headline_offers.
                val headline = a3.g_2.c(R.string.headline_offers, arrayOf<Any>(offerCount), titleComposer, 6)
                val typography = TypographyStyles
                val headlineStyle = typography.headline(titleComposer, 6)
                val headlineColor = a3.a_2.a(R.color.white, titleComposer, 6)
                val sortArguments = arrayOfNulls<Any>(1)
                p3_2.b(headline, null, headlineColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, titleComposer, 0, 0, 65530)
                // sortOption goes to the same lookup used with R.string ids elsewhere in this
                // file. It must therefore be a string resource id, not a position.
                sortArguments[0] = a3.g_2.b(sortOption, titleComposer, 0)
                p3_2.b(a3.g_2.c(R.string.offer_sort, sortArguments, titleComposer, 6), null, a3.a_2.a(R.color.white_70, titleComposer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.subtitle(titleComposer, 6), titleComposer, 0, 0, 65530)
                titleComposer.U()
                if (w_2.L()) {
                    w_2.T()
                }
            }
        }, restartComposer, 54), widthModifier, i_2.e(-1566003119, true, { navigationComposer: m_2, navigationChanged: Int ->
            if ((navigationChanged and 3) == 2 && navigationComposer.w()) {
                navigationComposer.C()
            } else {
                if (w_2.L()) {
                    w_2.U(-1566003119, navigationChanged, -1, "de.mellatec.android.ui.offer.compose.OfferListPageContent.<anonymous>.<anonymous> (OfferListPage.kt:190)")
                }
                navigationComposer.Y(1379787942)
                val invalid = navigationComposer.X(navigateBack)
                // Remembered click handler, recreated only when the callback changes
                var onBackClick = navigationComposer.h()
                if (invalid || onBackClick == m_2.a.a()) {
                    val newOnBackClick: () -> Unit = {
                        navigateBack.invoke()
                    }
                    onBackClick = newOnBackClick
                    navigationComposer.O(onBackClick)
                }
                navigationComposer.N()
                l1_2.a(onBackClick as () -> Unit, null, false, null, OfferListPageSingletons.backIcon, navigationComposer, 24576, 14)
                if (w_2.L()) {
                    w_2.T()
                }
            }
        }, restartComposer, 54), null, primaryColor, 0L, appBarElevation, restartComposer, 1573302, 40)
        val shiftedDirty = dirty shr 12
        // Shifting by 12 moves four slots down by four places to match offerListTools' parameter
        // order. readilyAvailableOnly moves from bits 16-18 to 4-6 (0x70000 >> 12 = 0x70), and
        // onOpenFilterDialog moves from bits 25-27 to 13-15. 0x30000 fills the modifier slot with
        // 6, and refreshing keeps its slot via 0xe.
        offerListTools(refreshing, readilyAvailableOnly, onToggleAvailabilityFilter, onOpenSortOptions, onOpenFilterDialog, widthModifier, restartComposer,
            (dirty and 0xe) or 0x30000 or (shiftedDirty and 0x70) or (shiftedDirty and 0x380) or (shiftedDirty and 0x1c00) or (shiftedDirty and 0xe000), 0)
        val listState = v0_2.c(0, 0, restartComposer, 0, 3)
        val defaultScrollbarSettings = gj.f_2.q.a()
        val colorCompanion = n1_2.b
        val scrollbarSettings = gj.f_2.c(defaultScrollbarSettings, false, null, false, 0.0F, 0.0F, null, 0.0F, 0.0F, colorCompanion.d(), colorCompanion.c(), null, null, 0, 0.0F, null, 0, 64767, null)
        gj.a_2.b(listState, widthModifier, scrollbarSettings, null, i_2.e(2086846916, true, { listComposer: m_2, listChanged: Int ->
            if ((listChanged and 3) == 2 && listComposer.w()) {
                listComposer.C()
            } else {
                if (w_2.L()) {
                    w_2.U(2086846916, listChanged, -1, "de.mellatec.android.ui.offer.compose.OfferListPageContent.<anonymous>.<anonymous> (OfferListPage.kt:227)")
                }
                val listPadding = androidx.compose.foundation.layout.l0_2.g(0.0F, s3.h_2.m(16), 1, null)
                val listArrangement = androidx.compose.foundation.layout.d_2.a.p(s3.h_2.m(8))
                val listModifier = androidx.compose.foundation.layout.t0_2.c(widthModifier, 0.0F, 1, null)
                listComposer.Y(1379838559)
                // The list builder is rebuilt only when one of these eight inputs reports a
                // change. Any new value read inside newListContent must be added here, or the
                // builder keeps a stale copy.
                val invalid = listComposer.o(offerPagingData) or listComposer.o(groupedOffersValue) or listComposer.X(expandedStateValue) or listComposer.X(onOpenShopInfo) or listComposer.X(onOpenClickout) or listComposer.o(lowestTotalPriceOfferIds) or listComposer.X(onLoadInitialGroupOffers) or listComposer.e(itemFlag)
                var listContent = listComposer.h()
                if (invalid || listContent == m_2.a.a()) {
                    val newListContent: (d0.l0_2) -> Unit = { lazyListScope ->
                        // Items are only shown once the initial load has finished
                        if (offerPagingData.i().d() is y5.w_2.c_2) {
                            // offer.id is the key for each item and also the lookup key into
                            // groupedOffers and expandedState. Two offers with the same id
                            // therefore share one group list and one expanded flag.
                            d0.l0_2.g(lazyListScope, offerPagingData.g(), z5.a_2.a(offerPagingData) { offer: Offer -> offer.id }, null, i_2.c(-2067909205, true, { _: d0.e_2, index: Int, itemComposer: m_2, itemChanged: Int ->
                                var itemDirty = itemChanged
                                if ((itemDirty and 0x30) == 0) {
                                    itemDirty = itemDirty or (if (itemComposer.k(index)) 32 else 16)
                                }
                                if ((itemDirty and 0x91) == 144 && itemComposer.w()) {
                                    itemComposer.C()
                                } else {
                                    if (w_2.L()) {
                                        w_2.U(-2067909205, itemDirty, -1, "de.mellatec.android.ui.offer.compose.OfferListPageContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OfferListPage.kt:238)")
                                    }
                                    val offer = offerPagingData.f(index)
                                    if (offer != null) {
                                        // groupedOffersValue and expandedStateValue are
                                        // dereferenced with !!. If a caller passes null explicitly
                                        // instead of leaving the default bit set, this line throws
                                        // once an offer is present. An offer id missing from the
                                        // map gives an empty group.
                                        val groupOffers = groupedOffersValue!![offer.id] ?: emptyList()
                                        val groupOfferCount = offer.groupOfferCount
                                        // groupOfferCount counts the offer itself, so 3 gives 2
                                        // additional offers. Null gives 0, while a count of 0
                                        // gives -1.
                                        val additionalGroupOffers = if (groupOfferCount != null) groupOfferCount - 1 else 0
                                        // An id with no entry, or mapped to false, is shown
                                        // collapsed.
                                        val expanded = expandedStateValue!![offer.id] == true
                                        itemComposer.Y(703715536)
                                        // This callback is rebuilt only when expandedStateValue
                                        // changes. It writes straight into that map, so expansion
                                        // lives in the map rather than in the item.
                                        val callbackInvalid = itemComposer.X(expandedStateValue)
                                        var onExpandedChange = itemComposer.h()
                                        if (callbackInvalid || onExpandedChange == m_2.a.a()) {
                                            val newOnExpandedChange: (Offer, Boolean) -> Unit = { changedOffer, isExpanded ->
                                                expandedStateValue!!.put(changedOffer.id, isExpanded)
                                            }
                                            onExpandedChange = newOnExpandedChange
                                            itemComposer.O(onExpandedChange)
                                        }
                                        itemComposer.N()
                                        offerListItem(offer, onOpenShopInfo, onOpenClickout, lowestTotalPriceOfferIds, onLoadInitialGroupOffers, null, groupOffers, additionalGroupOffers, itemFlag, true, expanded, onExpandedChange as (Offer, Boolean) -> Unit, itemComposer, 805306368, 0, 32)
                                    }
                                    if (w_2.L()) {
                                        w_2.T()
                                    }
                                }
                            }), 4, null)
                            // The loading item is appended after the offers, and only inside the
                            // branch that already passed the d() check above. If that check fails,
                            // the list is empty.
                            if (offerPagingData.i().a() is y5.w_2.b_2) {
                                d0.l0_2.e(lazyListScope, null, null, OfferListPageSingletons.loadingItem, 3, null)
                            }
                        }
                    }
                    listContent = newListContent
                    listComposer.O(listContent)
                }
                listComposer.N()
                d0.d_2.c(listModifier, listState, listPadding, false, listArrangement, null, null, false, null, listContent as (d0.l0_2) -> Unit, listComposer, 24966, 488)
                if (w_2.L()) {
                    w_2.T()
                }
            }
        }, restartComposer, 54), restartComposer, 24624, 8)
        restartComposer.U()
        if (w_2.L()) {
            w_2.T()
        }
    }
    val scope = restartComposer.A()
    if (scope != null) {
        scope.a { scopeComposer: m_2, _: Int ->
            offerListPageContentEntry(refreshing, offerPagingData, offerCount, sortOption, navigateBack, readilyAvailableOnly, onToggleAvailabilityFilter, onOpenSortOptions, onOpenFilterDialog, lowestTotalPriceOfferIds, onOpenShopInfo, onOpenClickout, onLoadInitialGroupOffers, contentModifier, itemFlag, groupedOffersValue, expandedStateValue, changed, changed1, defaults, scopeComposer)
        }
    }
}

/**
 * Fixed-height tools bar with the availability toggle row, then the sort and filter buttons, then
 * o0_2.a aligned at alignment.b(). It never changes readilyAvailableOnly itself.
 */
private fun offerListTools(
    refreshing: Boolean,
    readilyAvailableOnly: Boolean,
    onToggleAvailabilityFilter: () -> Unit,
    onOpenSortOptions: () -> Unit,
    onOpenFilterDialog: () -> Unit,
    modifier: androidx.compose.ui.e_2,
    composer: m_2,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val restartComposer = composer.s(-467018149)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (restartComposer.e(refreshing)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.e(readilyAvailableOnly)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.o(onToggleAvailabilityFilter)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.o(onOpenSortOptions)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.o(onOpenFilterDialog)) 16384 else 8192)
    }
    val modifierDefault = defaults and 0x20
    var toolsModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.X(modifier)) 131072 else 65536)
    }
    // 74898 is 0x12492. It requires value 2 or 6 in all six slots and bit 0 clear, the same rule
    // as offerListPage with fewer slots.
    if ((0x12493 and dirty) == 74898 && restartComposer.w()) {
        restartComposer.C()
    } else {
        // There is no bit 0 branch here, so a defaulted modifier is resolved again on every pass
        // that does not skip.
        if (modifierDefault != 0) {
            toolsModifier = androidx.compose.ui.e_2.a_5
        }
        if (w_2.L()) {
            w_2.U(-467018149, dirty, -1, "de.mellatec.android.ui.offer.compose.OfferListTools (OfferListPage.kt:289)")
        }
        val shape = o3_2.a()
        x0.o_2.a(androidx.compose.foundation.layout.t0_2.h(toolsModifier, s3.h_2.m(72)), shape, 0L, 0L, null, 0.0F, i_2.e(-1462547906, true, { surfaceComposer: m_2, surfaceChanged: Int ->
            if ((surfaceChanged and 3) == 2 && surfaceComposer.w()) {
                surfaceComposer.C()
            } else {
                if (w_2.L()) {
                    w_2.U(-1462547906, surfaceChanged, -1, "de.mellatec.android.ui.offer.compose.OfferListTools.<anonymous> (OfferListPage.kt:294)")
                }
                val companion = androidx.compose.ui.e_2.a_5
                val alignment = w1.e_2.a
                val boxPolicy = androidx.compose.foundation.layout.g_2.i(alignment.o(), false)
                val boxKeyHash = i1.h_2.b(surfaceComposer, 0).hashCode()
                val boxLocals = surfaceComposer.J()
                val materializedBox = androidx.compose.ui.c_2.e(surfaceComposer, companion)
                val nodeCompanion = v2.g_2.p
                val boxFactory = nodeCompanion.a()
                if (surfaceComposer.y() == null) {
                    i1.h_2.d()
                }
                surfaceComposer.v()
                if (surfaceComposer.p()) {
                    surfaceComposer.E(boxFactory)
                } else {
                    surfaceComposer.L()
                }
                val boxUpdater = l5_2.a(surfaceComposer)
                l5_2.b(boxUpdater, boxPolicy, nodeCompanion.e())
                l5_2.b(boxUpdater, boxLocals, nodeCompanion.g())
                val boxSetHash = nodeCompanion.b()
                if (boxUpdater.p() || boxUpdater.h() != boxKeyHash) {
                    boxUpdater.O(boxKeyHash)
                    boxUpdater.M(boxKeyHash, boxSetHash)
                }
                l5_2.b(boxUpdater, materializedBox, nodeCompanion.f())
                val boxScope = androidx.compose.foundation.layout.l_2.a
                val rowAlignment = alignment.i()
                val rowModifier = androidx.compose.foundation.layout.l0_2.n(androidx.compose.foundation.layout.t0_2.e(companion, 0.0F, 1, null), s3.h_2.m(16))
                val arrangement = androidx.compose.foundation.layout.d_2.a
                val rowPolicy = q0_2.b(arrangement.h(), rowAlignment, surfaceComposer, 48)
                val rowKeyHash = i1.h_2.b(surfaceComposer, 0).hashCode()
                val rowLocals = surfaceComposer.J()
                val materializedRow = androidx.compose.ui.c_2.e(surfaceComposer, rowModifier)
                val rowFactory = nodeCompanion.a()
                if (surfaceComposer.y() == null) {
                    i1.h_2.d()
                }
                surfaceComposer.v()
                if (surfaceComposer.p()) {
                    surfaceComposer.E(rowFactory)
                } else {
                    surfaceComposer.L()
                }
                val rowUpdater = l5_2.a(surfaceComposer)
                l5_2.b(rowUpdater, rowPolicy, nodeCompanion.e())
                l5_2.b(rowUpdater, rowLocals, nodeCompanion.g())
                val rowSetHash = nodeCompanion.b()
                if (rowUpdater.p() || rowUpdater.h() != rowKeyHash) {
                    rowUpdater.O(rowKeyHash)
                    rowUpdater.M(rowKeyHash, rowSetHash)
                }
                l5_2.b(rowUpdater, materializedRow, nodeCompanion.f())
                val rowScope = z0_2.a
                val toggleAlignment = alignment.i()
                // The whole checkbox row toggles the availability filter
                val toggleModifier = androidx.compose.foundation.e_2.j(androidx.compose.foundation.layout.t0_2.c(companion, 0.0F, 1, null), !refreshing, a3.g_2.b(R.string.readily_available, surfaceComposer, 6), c3.h_2.j(c3.h_2.b.g()), null, onToggleAvailabilityFilter, 8, null)
                val togglePolicy = q0_2.b(arrangement.h(), toggleAlignment, surfaceComposer, 48)
                val toggleKeyHash = i1.h_2.b(surfaceComposer, 0).hashCode()
                val toggleLocals = surfaceComposer.J()
                val materializedToggle = androidx.compose.ui.c_2.e(surfaceComposer, toggleModifier)
                val toggleFactory = nodeCompanion.a()
                if (surfaceComposer.y() == null) {
                    i1.h_2.d()
                }
                surfaceComposer.v()
                if (surfaceComposer.p()) {
                    surfaceComposer.E(toggleFactory)
                } else {
                    surfaceComposer.L()
                }
                val toggleUpdater = l5_2.a(surfaceComposer)
                l5_2.b(toggleUpdater, togglePolicy, nodeCompanion.e())
                l5_2.b(toggleUpdater, toggleLocals, nodeCompanion.g())
                val toggleSetHash = nodeCompanion.b()
                if (toggleUpdater.p() || toggleUpdater.h() != toggleKeyHash) {
                    toggleUpdater.O(toggleKeyHash)
                    toggleUpdater.M(toggleKeyHash, toggleSetHash)
                }
                l5_2.b(toggleUpdater, materializedToggle, nodeCompanion.f())
                // The box receives null where a change handler would go. Only the row's
                // onToggleAvailabilityFilter reacts, and the shown value changes only when the
                // caller passes a new readilyAvailableOnly.
                b3_2.a(readilyAvailableOnly, null, null, false, null,
                    a3_2.a.a(a3.a_2.a(R.color.btn_link_blue_default, surfaceComposer, 6), 0L, 0.0F, 0L, 0L, 0.0F, 0L, 0L,
                        0L, 0L, surfaceComposer, 0, a3_2.b, 1022), surfaceComposer, 48, 28)
                val label = a3.g_2.b(R.string.readily_available, surfaceComposer, 6)
                val labelStyle = TypographyStyles.label(surfaceComposer, 6)
                p3_2.b(label, androidx.compose.foundation.layout.l0_2.r(companion, s3.h_2.m(8), 0.0F, 0.0F, 0.0F, 14, null),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, surfaceComposer, 48, 0, 65532)
                surfaceComposer.U()
                a1_2.a(androidx.compose.foundation.layout.t0_2.c(b0.y0_2.b(rowScope, companion, 1.0F, false, 2, null), 0.0F, 1,
                    null), surfaceComposer, 0)
                val singletons = OfferListPageSingletons
                n_2.d(onOpenSortOptions, null, !refreshing, null, null, null, null, null, null, singletons.sortIcon, surfaceComposer, 805306368, 506)
                n_2.d(onOpenFilterDialog, null, !refreshing, null, null, null, null, null, null, singletons.filterIcon, surfaceComposer, 805306368, 506)
                surfaceComposer.U()
                o0_2.a(boxScope.a(androidx.compose.foundation.layout.t0_2.g(companion, 0.0F, 1, null), alignment.b()), 0L, 0.0F, 0.0F,
                    surfaceComposer, 0, 14)
                surfaceComposer.U()
                if (w_2.L()) {
                    w_2.T()
                }
            }
        }, restartComposer, 54), restartComposer, 1572912, 60)
        if (w_2.L()) {
            w_2.T()
        }
    }
    val scope = restartComposer.A()
    if (scope != null) {
        // The resolved toolsModifier is captured. With the defaults bit still set, it is replaced
        // by e_2.a_5 again on replay anyway.
        val scopeModifier = toolsModifier
        scope.a { scopeComposer: m_2, _: Int ->
            offerListToolsEntry(refreshing, readilyAvailableOnly, onToggleAvailabilityFilter, onOpenSortOptions, onOpenFilterDialog, scopeModifier, changed, defaults, scopeComposer)
        }
    }
}

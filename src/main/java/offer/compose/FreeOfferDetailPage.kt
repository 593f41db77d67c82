package offer.compose

import android.content.Context
import android.net.Uri
import androidx.compose.ui.platform.n0_2
import androidx.compose.ui.platform.r2_2
import androidx.compose.ui.platform.w1_2
import b0.l_2
import d2.n1_2
import de.mellatec.android.R
import de.mellatec.android.cachedata.model.Offer
import de.mellatec.android.cachedata.model.Shop
import e1.g_2
import i1.f3_2
import i1.l5_2
import i1.m_2
import i1.w_2
import q1.i_2
import q3.v_2
import s3.t_2
import theme.AppTextStyles
import app.resources2.ResourceUris
import x0.l1_2
import x0.l2_2
import x0.p3_2
import x0.s1_2
import x0.t1_2

/**
 * Body handed to l2_2.a. It receives contentPadding and puts the page content and the refresh
 * indicator into one container. It holds copies of FreeOfferDetailPage's arguments, so a new
 * instance is built each time the enclosing lambda body runs.
 */
private class PaddedContent(
    private val pullRefreshState: g_2,
    private val offer: Offer?,
    private val shop: Shop?,
    private val navigateBack: () -> Unit,
    private val onOpenCategory: () -> Unit,
    private val pullToRefresh: Boolean,
    private val onNoteOffer: () -> Unit,
    private val compareEnabled: Boolean,
    private val onCompareOffer: () -> Unit,
    private val onOpenClickout: () -> Unit,
    private val onWriteShopReview: () -> Unit,
    private val onOpenShopReviews: () -> Unit,
    private val isRefreshing: Boolean,
) : (b0.r0_2, m_2, Int) -> Unit {
    override fun invoke(
        contentPadding: b0.r0_2,
        composer: m_2,
        changed: Int,
    ) {
        var dirty = changed

        // contentPadding uses bits 1-2 of dirty. It records 4 when composer.X reports it and 2
        // otherwise, and is only computed when the caller left both bits clear.
        if (changed and 6 == 0) {
            dirty = dirty or if (composer.X(contentPadding)) 4 else 2
        }

        // 0x13 keeps bits 0, 1 and 4, and 18 means bits 1 and 4 set with bit 0 clear. Any other
        // combination runs the body.
        if (dirty and 0x13 == 18 && composer.w()) {
            composer.C()
            return
        }

        if (w_2.L()) {
            w_2.U(-627552550, dirty, -1, "de.mellatec.android.ui.offer.compose.FreeOfferDetailPage.<anonymous>.<anonymous> (FreeOfferDetailPage.kt:91)")
        }

        val modifierCompanion = androidx.compose.ui.e_2.a_5
        // The full-size calls wrap first, then contentPadding, then pullRefreshState, so the
        // padding sits inside the full-size area.
        val boxModifier = e1.e_2.d(
            androidx.compose.foundation.layout.l0_2.l(
                androidx.compose.foundation.layout.t0_2.c(
                    androidx.compose.foundation.layout.t0_2.g(modifierCompanion, 0.0f, 1, null),
                    0.0f,
                    1,
                    null,
                ),
                contentPadding,
            ),
            pullRefreshState,
            false,
            2,
            null,
        )
        val alignment = w1.e_2.a
        val measurePolicy = androidx.compose.foundation.layout.g_2.i(alignment.o(), false)
        val compositeKeyHash = i1.h_2.b(composer, 0).hashCode()
        val localMap = composer.J()
        val materializedModifier = androidx.compose.ui.c_2.e(composer, boxModifier)
        val node = v2.g_2.p
        val factory = node.a()
        if (composer.y() == null) {
            i1.h_2.d()
        }
        // Every layout block in this file follows the same steps. It calls v(), then E(factory) or
        // L() depending on p(), then writes measure policy, local map, key hash and modifier
        // through the updater, and ends with a U() after its children. Children must stay between
        // that v and its U.
        composer.v()
        if (composer.p()) {
            composer.E(factory)
        } else {
            composer.L()
        }
        val updater = l5_2.a(composer)
        l5_2.b(updater, measurePolicy, node.e())
        l5_2.b(updater, localMap, node.g())
        val setCompositeKeyHash = node.b()
        // The hash is written only when p() is true or the stored hash differs, so an unchanged
        // hash causes no write.
        if (updater.p() || updater.h() != compositeKeyHash) {
            updater.O(compositeKeyHash)
            updater.M(compositeKeyHash, setCompositeKeyHash)
        }
        l5_2.b(updater, materializedModifier, node.f())
        val boxScope = androidx.compose.foundation.layout.l_2.a

        // The trailing null leaves modifier unset. 2048 is defaults bit 0x800, which is
        // showContent's modifier bit, so it resolves to e_2.a_5 there.
        showContent(
            offer,
            shop,
            navigateBack,
            onOpenCategory,
            pullToRefresh,
            onNoteOffer,
            compareEnabled,
            onCompareOffer,
            onOpenClickout,
            onWriteShopReview,
            onOpenShopReviews,
            null,
            composer,
            0,
            0,
            2048,
        )

        // Emitted after showContent in the same container and aligned by alignment.m().
        // isRefreshing here is the value resolved in FreeOfferDetailPage, so a defaulted flag
        // arrives as false.
        e1.c_2.d(
            isRefreshing,
            pullRefreshState,
            boxScope.a(modifierCompanion, alignment.m()),
            0L,
            0L,
            false,
            composer,
            g_2.j shl 3,
            56,
        )
        composer.U()

        if (w_2.L()) {
            w_2.T()
        }
    }
}

/**
 * changed and changed1 carry a three-bit slot per parameter. defaults carries one bit per
 * parameter, from 0x1 for offer up to 0x2000 for isRefreshing. A set default bit marks both bits
 * of that slot (6, 0x30, 0x180…) without comparing the argument.
 */
fun FreeOfferDetailPage(
    offer: Offer?,
    shop: Shop?,
    navigateBack: () -> Unit,
    onOpenCategory: () -> Unit,
    pullToRefresh: Boolean,
    onNoteOffer: () -> Unit,
    compareEnabled: Boolean,
    onCompareOffer: () -> Unit,
    onOpenClickout: () -> Unit,
    onWriteShopReview: () -> Unit,
    onOpenShopReviews: () -> Unit,
    pullRefreshState: g_2,
    modifier: androidx.compose.ui.e_2?,
    isRefreshing: Boolean,
    composer: m_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var dirty = changed
    val restartComposer = composer.s(-86589712)

    // Slots in dirty: offer 0x6, shop 0x30, navigateBack 0x180, onOpenCategory 0xc00, and so on up
    // to onWriteShopReview 0x30000000. A compared slot gets its upper value (4, 32, 256…) when
    // reported changed and its lower value (2, 16, 128…) otherwise.
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = changed or if (restartComposer.o(offer)) 4 else 2
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x30 == 0) {
        dirty = dirty or if (restartComposer.o(shop)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x180 == 0) {
        dirty = dirty or if (restartComposer.o(navigateBack)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0xc00 == 0) {
        dirty = dirty or if (restartComposer.o(onOpenCategory)) 2048 else 1024
    }
    if (defaults and 0x10 != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0x6000 == 0) {
        dirty = dirty or if (restartComposer.e(pullToRefresh)) 16384 else 8192
    }
    if (defaults and 0x20 != 0) {
        dirty = dirty or 0x30000
    } else if (changed and 0x30000 == 0) {
        dirty = dirty or if (restartComposer.o(onNoteOffer)) 131072 else 65536
    }
    if (defaults and 0x40 != 0) {
        dirty = dirty or 0x180000
    } else if (changed and 0x180000 == 0) {
        dirty = dirty or if (restartComposer.e(compareEnabled)) 1048576 else 524288
    }
    if (defaults and 0x80 != 0) {
        dirty = dirty or 0xc00000
    } else if (changed and 0xc00000 == 0) {
        dirty = dirty or if (restartComposer.o(onCompareOffer)) 8388608 else 4194304
    }
    if (defaults and 0x100 != 0) {
        dirty = dirty or 0x6000000
    } else if (changed and 0x6000000 == 0) {
        dirty = dirty or if (restartComposer.o(onOpenClickout)) 67108864 else 33554432
    }
    if (defaults and 0x200 != 0) {
        dirty = dirty or 0x30000000
    } else if (changed and 0x30000000 == 0) {
        dirty = dirty or if (restartComposer.o(onWriteShopReview)) 536870912 else 268435456
    }
    // From the eleventh parameter on, slots continue in dirty1 starting again at 0x6:
    // onOpenShopReviews 0x6, pullRefreshState 0x30, modifier 0x180, isRefreshing 0xc00.
    var dirty1 = if (defaults and 0x400 != 0) {
        changed1 or 6
    } else if (changed1 and 6 == 0) {
        changed1 or if (restartComposer.o(onOpenShopReviews)) 4 else 2
    } else {
        changed1
    }
    if (defaults and 0x800 != 0) {
        dirty1 = dirty1 or 0x30
    } else if (changed1 and 0x30 == 0) {
        // Bit 0x40 of changed1 chooses between X and o for pullRefreshState only. The other object
        // parameters here use o, and modifier uses X.
        val stateChanged = if (changed1 and 0x40 == 0) {
            restartComposer.X(pullRefreshState)
        } else {
            restartComposer.o(pullRefreshState)
        }
        dirty1 = dirty1 or if (stateChanged) 32 else 16
    }
    val modifierDefault = defaults and 0x1000
    if (modifierDefault != 0) {
        dirty1 = dirty1 or 0x180
    } else if (changed1 and 0x180 == 0) {
        dirty1 = dirty1 or if (restartComposer.X(modifier)) 256 else 128
    }
    val isRefreshingDefault = defaults and 0x2000
    if (isRefreshingDefault != 0) {
        dirty1 = dirty1 or 0xc00
    } else if (changed1 and 0xc00 == 0) {
        dirty1 = dirty1 or if (restartComposer.e(isRefreshing)) 2048 else 1024
    }

    // Worked skip test: 0x12492493 keeps bit 0 plus the lower bit of every dirty slot, and
    // 306783378 is 0x12492492. So each slot must hold its lower bit (unchanged 2, 16, 128…, or
    // defaulted 6, 0x30…), and bit 0 must be clear. A slot holding only 4, 32… fails the test.
    // dirty1 works the same way with 0x493 and 1170 (0x492) over its four slots.
    val currentModifier: androidx.compose.ui.e_2?
    var currentIsRefreshing = isRefreshing
    // Skips when no parameter changed since the last composition.
    if (dirty and 0x12492493 == 306783378 && dirty1 and 0x493 == 1170 && restartComposer.w()) {
        // On this path the defaults are not applied. currentModifier keeps the incoming modifier,
        // and currentIsRefreshing keeps the incoming flag.
        restartComposer.C()
        currentModifier = modifier
    } else {
        // Only a set default bit replaces the value, with e_2.a_5 for modifier and false for
        // isRefreshing. An explicitly passed null modifier is kept.
        currentModifier = if (modifierDefault != 0) androidx.compose.ui.e_2.a_5 else modifier
        if (isRefreshingDefault != 0) {
            currentIsRefreshing = false
        }
        if (w_2.L()) {
            w_2.U(-86589712, dirty, dirty1, "de.mellatec.android.ui.offer.compose.FreeOfferDetailPage (FreeOfferDetailPage.kt:74)")
        }

        // Built from the current Context and the value read through w1_2.m(). 188 is this call's
        // own defaults mask.
        val theme = z8.a_2.b(
            restartComposer.u(n0_2.g()) as Context,
            restartComposer.u(w1_2.m()) as t_2,
            null,
            false,
            false,
            false,
            true,
            false,
            188,
            null,
        )
        val themeColors = theme.a()
        val themeTypography = theme.b()
        val themeShapes = theme.c()
        restartComposer.Y(-1311111052)
        // colors, typography and shapes each fall back to s1_2.a on their own, so a theme missing
        // one part still supplies the others. Each lookup sits in its own Y/N pair with a distinct
        // key.
        val colors = themeColors ?: s1_2.a.a(restartComposer, s1_2.b)
        restartComposer.N()
        restartComposer.Y(-1311109348)
        val typography = themeTypography ?: s1_2.a.c(restartComposer, s1_2.b)
        restartComposer.N()
        restartComposer.Y(-1311107532)
        val shapes = themeShapes ?: s1_2.a.b(restartComposer, s1_2.b)
        restartComposer.N()

        // Copied into vals so the lambda below captures the resolved values rather than the vars.
        val scaffoldModifier = currentModifier
        val refreshing = currentIsRefreshing
        t1_2.a(
            colors,
            typography,
            shapes,
            i_2.e(
                -1394405988,
                true,
                { themeComposer: m_2, themeChanged: Int ->
                    if (themeChanged and 3 == 2 && themeComposer.w()) {
                        themeComposer.C()
                    } else {
                        if (w_2.L()) {
                            w_2.U(-1394405988, themeChanged, -1, "de.mellatec.android.ui.offer.compose.FreeOfferDetailPage.<anonymous> (FreeOfferDetailPage.kt:88)")
                        }

                        l2_2.a(
                            scaffoldModifier,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0,
                            false,
                            null,
                            false,
                            null,
                            0.0f,
                            0L,
                            0L,
                            0L,
                            0L,
                            0L,
                            i_2.e(
                                -627552550,
                                true,
                                PaddedContent(
                                    pullRefreshState = pullRefreshState,
                                    offer = offer,
                                    shop = shop,
                                    navigateBack = navigateBack,
                                    onOpenCategory = onOpenCategory,
                                    pullToRefresh = pullToRefresh,
                                    onNoteOffer = onNoteOffer,
                                    compareEnabled = compareEnabled,
                                    onCompareOffer = onCompareOffer,
                                    onOpenClickout = onOpenClickout,
                                    onWriteShopReview = onWriteShopReview,
                                    onOpenShopReviews = onOpenShopReviews,
                                    isRefreshing = refreshing,
                                ),
                                themeComposer,
                                54,
                            ),
                            themeComposer,
                            0,
                            12582912,
                            131070,
                        )

                        if (w_2.L()) {
                            w_2.T()
                        }
                    }
                },
                restartComposer,
                54,
            ),
            restartComposer,
            3072,
            0,
        )

        if (w_2.L()) {
            w_2.T()
        }
    }

    // The restart lambda re-invokes with the resolved modifier and refreshing flag, the same
    // defaults mask, and changed with bit 0 set.
    val scope = restartComposer.A()
    if (scope != null) {
        val finalModifier = currentModifier
        val finalIsRefreshing = currentIsRefreshing
        scope.a { updatedComposer: m_2, _: Int ->
            FreeOfferDetailPage(
                offer,
                shop,
                navigateBack,
                onOpenCategory,
                pullToRefresh,
                onNoteOffer,
                compareEnabled,
                onCompareOffer,
                onOpenClickout,
                onWriteShopReview,
                onOpenShopReviews,
                pullRefreshState,
                finalModifier,
                finalIsRefreshing,
                updatedComposer,
                f3_2.a(changed or 1),
                f3_2.a(changed1),
                defaults,
            )
        }
    }
}

/**
 * showContent builds a scrolling column on R.color.gray_bg holding a top bar, first view,
 * description, shop info and footer. Its first ten dirty slots match FreeOfferDetailPage. dirty1
 * holds onOpenShopReviews at 0x6 and modifier at 0x30, and defaults bit 0x800 is modifier.
 */
private fun showContent(
    offer: Offer?,
    shop: Shop?,
    navigateBack: () -> Unit,
    onOpenCategory: () -> Unit,
    pullToRefresh: Boolean,
    onNoteOffer: () -> Unit,
    compareEnabled: Boolean,
    onCompareOffer: () -> Unit,
    onOpenClickout: () -> Unit,
    onWriteShopReview: () -> Unit,
    onOpenShopReviews: () -> Unit,
    modifier: androidx.compose.ui.e_2?,
    composer: m_2,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    var dirty = changed
    val restartComposer = composer.s(1208692032)

    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = (if (restartComposer.o(offer)) 4 else 2) or changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x30 == 0) {
        dirty = dirty or if (restartComposer.o(shop)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x180 == 0) {
        dirty = dirty or if (restartComposer.o(navigateBack)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0xc00 == 0) {
        dirty = dirty or if (restartComposer.o(onOpenCategory)) 2048 else 1024
    }
    if (defaults and 0x10 != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0x6000 == 0) {
        dirty = dirty or if (restartComposer.e(pullToRefresh)) 16384 else 8192
    }
    if (defaults and 0x20 != 0) {
        dirty = dirty or 0x30000
    } else if (changed and 0x30000 == 0) {
        dirty = dirty or if (restartComposer.o(onNoteOffer)) 131072 else 65536
    }
    if (defaults and 0x40 != 0) {
        dirty = dirty or 0x180000
    } else if (changed and 0x180000 == 0) {
        dirty = dirty or if (restartComposer.e(compareEnabled)) 1048576 else 524288
    }
    if (defaults and 0x80 != 0) {
        dirty = dirty or 0xc00000
    } else if (changed and 0xc00000 == 0) {
        dirty = dirty or if (restartComposer.o(onCompareOffer)) 8388608 else 4194304
    }
    if (defaults and 0x100 != 0) {
        dirty = dirty or 0x6000000
    } else if (changed and 0x6000000 == 0) {
        dirty = dirty or if (restartComposer.o(onOpenClickout)) 67108864 else 33554432
    }
    if (defaults and 0x200 != 0) {
        dirty = dirty or 0x30000000
    } else if (changed and 0x30000000 == 0) {
        dirty = dirty or if (restartComposer.o(onWriteShopReview)) 536870912 else 268435456
    }
    var dirty1: Int
    if (defaults and 0x400 != 0) {
        dirty1 = changed1 or 6
    } else if (changed1 and 6 == 0) {
        dirty1 = changed1 or if (restartComposer.o(onOpenShopReviews)) 4 else 2
    } else {
        dirty1 = changed1
    }
    val modifierDefault = defaults and 0x800
    if (modifierDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if (changed1 and 0x30 == 0) {
        dirty1 = dirty1 or if (restartComposer.X(modifier)) 32 else 16
    }

    // The skip test uses the same masks as FreeOfferDetailPage for dirty. For dirty1 it uses 0x13
    // and 18 (0x12) over two slots.
    val currentModifier: androidx.compose.ui.e_2?
    if (dirty and 0x12492493 == 306783378 && dirty1 and 0x13 == 18 && restartComposer.w()) {
        restartComposer.C()
        currentModifier = modifier
    } else {
        currentModifier = if (modifierDefault != 0) androidx.compose.ui.e_2.a_5 else modifier
        if (w_2.L()) {
            w_2.U(1208692032, dirty, dirty1, "de.mellatec.android.ui.offer.compose.FreeOfferDetailPageContent (FreeOfferDetailPage.kt:137)")
        }

        val scrollState = v.s1_2.d(0, restartComposer, 0, 1)
        val horizontalAlignment = w1.e_2.a.g()
        val columnModifier = v.s1_2.i(
            androidx.compose.foundation.b_2.b(
                androidx.compose.foundation.layout.t0_2.g(
                    androidx.compose.foundation.layout.t0_2.c(currentModifier, 0.0f, 1, null),
                    0.0f,
                    1,
                    null,
                ),
                a3.a_2.a(R.color.gray_bg, restartComposer, 6),
                null,
                2,
                null,
            ),
            scrollState,
            false,
            null,
            false,
            14,
            null,
        )
        val measurePolicy = androidx.compose.foundation.layout.m_2.a(
            androidx.compose.foundation.layout.d_2.a.i(),
            horizontalAlignment,
            restartComposer,
            48,
        )
        val compositeKeyHash = i1.h_2.b(restartComposer, 0).hashCode()
        val localMap = restartComposer.J()
        val materializedModifier = androidx.compose.ui.c_2.e(restartComposer, columnModifier)
        val node = v2.g_2.p
        val factory = node.a()
        if (restartComposer.y() == null) {
            i1.h_2.d()
        }
        restartComposer.v()
        if (restartComposer.p()) {
            restartComposer.E(factory)
        } else {
            restartComposer.L()
        }
        val updater = l5_2.a(restartComposer)
        l5_2.b(updater, measurePolicy, node.e())
        l5_2.b(updater, localMap, node.g())
        val setCompositeKeyHash = node.b()
        if (updater.p() || updater.h() != compositeKeyHash) {
            updater.O(compositeKeyHash)
            updater.M(compositeKeyHash, setCompositeKeyHash)
        }
        l5_2.b(updater, materializedModifier, node.f())
        val columnScope = l_2.a

        // contentModifier is built from 360 and 600 dp and is passed to the top bar and every
        // section below. Changing it changes all of them together.
        val contentModifier = androidx.compose.foundation.layout.t0_2.u(
            androidx.compose.ui.e_2.a_5,
            s3.h_2.m(360f),
            s3.h_2.m(600f),
        )
        val toolbarColor = a3.a_2.a(R.color.colorPrimary, restartComposer, 6)
        val toolbarElevation = s3.h_2.m(0f)
        x0.i_2.c(
            FreeOfferDetailPageLambdas.topBarTitle,
            contentModifier,
            i_2.e(
                274566096,
                true,
                { barComposer: m_2, barChanged: Int ->
                    if (barChanged and 3 == 2 && barComposer.w()) {
                        barComposer.C()
                    } else {
                        if (w_2.L()) {
                            w_2.U(274566096, barChanged, -1, "de.mellatec.android.ui.offer.compose.FreeOfferDetailPageContent.<anonymous>.<anonymous> (FreeOfferDetailPage.kt:161)")
                        }
                        // The back lambda is stored and reused. It is rebuilt only when
                        // X(navigateBack) is true or the stored value equals m_2.a.a(); otherwise
                        // the earlier instance is passed on.
                        barComposer.Y(-1969676129)
                        val navigateBackChanged = barComposer.X(navigateBack)
                        var onBackClick = barComposer.h()
                        if (navigateBackChanged || onBackClick == m_2.a.a()) {
                            onBackClick = { navigateBack() }
                            barComposer.O(onBackClick)
                        }
                        barComposer.N()
                        l1_2.a(
                            onBackClick as () -> Unit,
                            null,
                            false,
                            null,
                            FreeOfferDetailPageLambdas.backIcon,
                            barComposer,
                            24576,
                            14,
                        )
                        if (w_2.L()) {
                            w_2.T()
                        }
                    }
                },
                restartComposer,
                54,
            ),
            null,
            toolbarColor,
            0L,
            toolbarElevation,
            restartComposer,
            1573302,
            40,
        )

        // Comparison results are forwarded to FreeOfferFirstView instead of being recomputed. That
        // function has no navigateBack, so every slot after shop moves down by one. shr 3 maps
        // onOpenCategory 0x1c00 to 0x380, pullToRefresh 0xe000 to 0x1c00, and onOpenClickout
        // 0xe000000 to 0x1c00000. 0x6000000 marks the child's modifier slot. Reordering parameters
        // on either side means redoing these masks.
        val offerBits = dirty and 0xe
        val shopBits = dirty and 0x70
        val shifted = dirty shr 3
        FreeOfferFirstView(
            offer,
            shop,
            onOpenCategory,
            pullToRefresh,
            onNoteOffer,
            compareEnabled,
            onCompareOffer,
            onOpenClickout,
            contentModifier,
            restartComposer,
            offerBits or 0x6000000 or shopBits or (shifted and 0x380) or (shifted and 0x1c00) or
                (0xe000 and shifted) or (0x70000 and shifted) or (0x380000 and shifted) or (shifted and 0x1c00000),
            0,
        )
        // Offer's bits pass through at 0xe, and 0x30 fills freeOfferDescription's modifier slot.
        freeOfferDescription(offer, contentModifier, restartComposer, offerBits or 0x30, 0)
        // onOpenShopReviews moves from dirty1 0xe to 0x380 through shl 6. onWriteShopReview moves
        // from dirty 0x70000000 to 0x1c00 through shr 18. 0x6000 fills the modifier slot.
        shopInfoWithFlags(
            offer,
            shop,
            onOpenShopReviews,
            onWriteShopReview,
            contentModifier,
            restartComposer,
            offerBits or 0x6000 or shopBits or ((dirty1 shl 6) and 0x380) or ((dirty shr 18) and 0x1c00),
            0,
        )
        Footer(
            androidx.compose.foundation.layout.l0_2.p(contentModifier, s3.h_2.m(16f), 0.0f, 2, null),
            restartComposer,
            6,
            0,
        )
        restartComposer.U()

        if (w_2.L()) {
            w_2.T()
        }
    }

    val scope = restartComposer.A()
    if (scope != null) {
        val finalModifier = currentModifier
        scope.a { updatedComposer: m_2, _: Int ->
            showContent(
                offer,
                shop,
                navigateBack,
                onOpenCategory,
                pullToRefresh,
                onNoteOffer,
                compareEnabled,
                onCompareOffer,
                onOpenClickout,
                onWriteShopReview,
                onOpenShopReviews,
                finalModifier,
                updatedComposer,
                f3_2.a(changed or 1),
                f3_2.a(changed1),
                defaults,
            )
        }
    }
}

/**
 * FreeOfferFirstView draws a white block with title, summary, image and two toggles. Price,
 * voucher and shop lines follow only with an offer, then a clickout button, then extended info
 * only with both offer and shop. Slots run offer 0x6 through onOpenClickout 0xc00000, with
 * modifier at 0x6000000 (defaults 0x100).
 */
private fun FreeOfferFirstView(
    offer: Offer?,
    shop: Shop?,
    onOpenCategory: () -> Unit,
    pullToRefresh: Boolean,
    onNoteOffer: () -> Unit,
    compareEnabled: Boolean,
    onCompareOffer: () -> Unit,
    onOpenClickout: () -> Unit,
    modifier: androidx.compose.ui.e_2?,
    composer: m_2,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val restartComposer = composer.s(1922971328)

    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = (if (restartComposer.o(offer)) 4 else 2) or changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x30 == 0) {
        dirty = dirty or if (restartComposer.o(shop)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x180 == 0) {
        dirty = dirty or if (restartComposer.o(onOpenCategory)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0xc00 == 0) {
        dirty = dirty or if (restartComposer.e(pullToRefresh)) 2048 else 1024
    }
    if (defaults and 0x10 != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0x6000 == 0) {
        dirty = dirty or if (restartComposer.o(onNoteOffer)) 16384 else 8192
    }
    if (defaults and 0x20 != 0) {
        dirty = dirty or 0x30000
    } else if (changed and 0x30000 == 0) {
        dirty = dirty or if (restartComposer.e(compareEnabled)) 131072 else 65536
    }
    if (defaults and 0x40 != 0) {
        dirty = dirty or 0x180000
    } else if (changed and 0x180000 == 0) {
        dirty = dirty or if (restartComposer.o(onCompareOffer)) 1048576 else 524288
    }
    if (defaults and 0x80 != 0) {
        dirty = dirty or 0xc00000
    } else if (changed and 0xc00000 == 0) {
        dirty = dirty or if (restartComposer.o(onOpenClickout)) 8388608 else 4194304
    }
    val modifierDefault = defaults and 0x100
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000000
    } else {
        if (changed and 0x6000000 == 0) {
            dirty = dirty or if (restartComposer.X(modifier)) 67108864 else 33554432
        }
    }

    // Same skip test over nine slots: 0x2492493 must equal 38347922 (0x2492492).
    if (dirty and 0x2492493 == 38347922 && restartComposer.w()) {
        restartComposer.C()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.e_2.a_5
        }
        if (w_2.L()) {
            w_2.U(1922971328, dirty, -1, "de.mellatec.android.ui.offer.compose.FreeOfferFirstView (FreeOfferDetailPage.kt:251)")
        }

        val backgroundModifier = androidx.compose.foundation.b_2.b(
            androidx.compose.foundation.layout.t0_2.g(currentModifier, 0.0f, 1, null),
            a3.a_2.a(R.color.white, restartComposer, 6),
            null,
            2,
            null,
        )
        val padding = 16f
        val paddingStart = s3.h_2.m(padding)
        val paddingEnd = s3.h_2.m(padding)
        val largePadding = 24f
        val columnModifier = androidx.compose.foundation.layout.l0_2.q(
            backgroundModifier,
            paddingStart,
            s3.h_2.m(largePadding),
            paddingEnd,
            s3.h_2.m(padding),
        )
        val alignment = w1.e_2.a
        val centerHorizontally = alignment.g()
        val arrangement = androidx.compose.foundation.layout.d_2.a
        val measurePolicy = androidx.compose.foundation.layout.m_2.a(arrangement.i(), centerHorizontally, restartComposer, 48)
        val compositeKeyHash = i1.h_2.b(restartComposer, 0).hashCode()
        val localMap = restartComposer.J()
        val materializedModifier = androidx.compose.ui.c_2.e(restartComposer, columnModifier)
        val node = v2.g_2.p
        val factory = node.a()
        if (restartComposer.y() == null) {
            i1.h_2.d()
        }
        restartComposer.v()
        if (restartComposer.p()) {
            restartComposer.E(factory)
        } else {
            restartComposer.L()
        }
        val updater = l5_2.a(restartComposer)
        l5_2.b(updater, measurePolicy, node.e())
        l5_2.b(updater, localMap, node.g())
        val setCompositeKeyHash = node.b()
        if (updater.p() || updater.h() != compositeKeyHash) {
            updater.O(compositeKeyHash)
            updater.M(compositeKeyHash, setCompositeKeyHash)
        }
        l5_2.b(updater, materializedModifier, node.f())
        val columnScope = l_2.a

        // A null offer or null title shows an empty string. The title uses linkColor and calls
        // onOpenCategory on click.
        val title = offer?.title ?: ""
        val linkColor = a3.a_2.a(R.color.btn_link_blue_default, restartComposer, 6)
        val textStyles = AppTextStyles
        val titleStyle = textStyles.offerTitle(restartComposer, 6)
        val modifierCompanion = androidx.compose.ui.e_2.a_5
        val buttonRole = c3.h_2.j(c3.h_2.b.a())
        restartComposer.Y(-393504418)
        // 256 is the reported-changed value of onOpenCategory's slot 0x380. Unchanged (0x80) and
        // defaulted (0x180) keep the stored lambda unless it equals m_2.a.a(). This depends on
        // showContent placing that slot at 0x380.
        val openCategoryChanged = dirty and 0x380 == 256
        var onTitleClick = restartComposer.h()
        if (openCategoryChanged || onTitleClick == m_2.a.a()) {
            onTitleClick = { onOpenCategory() }
            restartComposer.O(onTitleClick)
        }
        restartComposer.N()
        p3_2.b(
            title,
            androidx.compose.foundation.e_2.j(modifierCompanion, false, null, buttonRole, null, onTitleClick as () -> Unit, 11, null),
            linkColor,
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
            restartComposer,
            0,
            0,
            65528,
        )

        // A null offer or null summary shows an empty string.
        val summary = offer?.summary ?: ""
        val ellipsis = v_2.a.b()
        val summaryStyle = textStyles.offerSummary(restartComposer, 6)
        p3_2.b(
            summary,
            androidx.compose.foundation.layout.l0_2.r(modifierCompanion, 0.0f, s3.h_2.m(padding), 0.0f, 0.0f, 13, null),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            ellipsis,
            false,
            3,
            0,
            null,
            summaryStyle,
            restartComposer,
            48,
            3120,
            55292,
        )

        val boxAlignment = alignment.m()
        val boxModifier = androidx.compose.foundation.layout.l0_2.p(
            androidx.compose.foundation.layout.t0_2.g(modifierCompanion, 0.0f, 1, null),
            0.0f,
            s3.h_2.m(largePadding),
            1,
            null,
        )
        val boxPolicy = androidx.compose.foundation.layout.g_2.i(boxAlignment, false)
        val boxKeyHash = i1.h_2.b(restartComposer, 0).hashCode()
        val boxLocalMap = restartComposer.J()
        val materializedBoxModifier = androidx.compose.ui.c_2.e(restartComposer, boxModifier)
        val boxFactory = node.a()
        if (restartComposer.y() == null) {
            i1.h_2.d()
        }
        restartComposer.v()
        if (restartComposer.p()) {
            restartComposer.E(boxFactory)
        } else {
            restartComposer.L()
        }
        val boxUpdater = l5_2.a(restartComposer)
        l5_2.b(boxUpdater, boxPolicy, node.e())
        l5_2.b(boxUpdater, boxLocalMap, node.g())
        val setBoxKeyHash = node.b()
        if (boxUpdater.p() || boxUpdater.h() != boxKeyHash) {
            boxUpdater.O(boxKeyHash)
            boxUpdater.M(boxKeyHash, setBoxKeyHash)
        }
        l5_2.b(boxUpdater, materializedBoxModifier, node.f())
        val boxScope = androidx.compose.foundation.layout.l_2.a

        val imageSize = 160f
        val imageWidth = s3.h_2.m(imageSize)
        val imageHeight = s3.h_2.m(imageSize)
        val imageWidthPx = (restartComposer.u(w1_2.g()) as s3.d_2).u1(imageWidth)
        val imageHeightPx = (restartComposer.u(w1_2.g()) as s3.d_2).u1(imageHeight)
        // Requests the image in the pixel size it is drawn at.
        val imageUrl = if (offer?.imageUrl == null) {
            // A null offer or null imageUrl loads the placeholder with no size parameters.
            Uri.parse(ResourceUris.placeholderImageUrl()).toString()
        } else {
            // imageWidthPx and imageHeightPx come from the same 160 dp values as imageModifier, so
            // w and h are always equal here. appendQueryParameter adds rather than replaces, so a
            // source URL already carrying w or h keeps its own value next to these.
            Uri.parse(offer.imageUrl).buildUpon()
                .appendQueryParameter("w", imageWidthPx.toString())
                .appendQueryParameter("h", imageHeightPx.toString())
                .build()
                .toString()
        }
        val imageModifier = androidx.compose.foundation.layout.t0_2.h(
            androidx.compose.foundation.layout.t0_2.t(modifierCompanion, imageWidth),
            imageHeight,
        )
        val contentScale = t2.f_2.a.b()
        restartComposer.Y(-735815464)
        // gallery_preview is used only when r2_2.a() reads true; otherwise no painter is passed.
        val previewPainter = if (restartComposer.u(r2_2.a()) as Boolean) {
            a3.d_2.c(R.drawable.gallery_preview, restartComposer, 6)
        } else {
            null
        }
        restartComposer.N()
        w6.t_2.a(
            imageUrl,
            null,
            imageModifier,
            previewPainter,
            null,
            null,
            null,
            null,
            null,
            null,
            contentScale,
            0.0f,
            null,
            0,
            false,
            null,
            restartComposer,
            432,
            6,
            64496,
        )

        // The toggle column sits in the same box as the image and is aligned by alignment.n().
        val buttonsModifier = boxScope.a(modifierCompanion, alignment.n())
        val buttonsPolicy = androidx.compose.foundation.layout.m_2.a(arrangement.i(), alignment.k(), restartComposer, 0)
        val buttonsKeyHash = i1.h_2.b(restartComposer, 0).hashCode()
        val buttonsLocalMap = restartComposer.J()
        val materializedButtonsModifier = androidx.compose.ui.c_2.e(restartComposer, buttonsModifier)
        val buttonsFactory = node.a()
        if (restartComposer.y() == null) {
            i1.h_2.d()
        }
        restartComposer.v()
        if (restartComposer.p()) {
            restartComposer.E(buttonsFactory)
        } else {
            restartComposer.L()
        }
        val buttonsUpdater = l5_2.a(restartComposer)
        l5_2.b(buttonsUpdater, buttonsPolicy, node.e())
        l5_2.b(buttonsUpdater, buttonsLocalMap, node.g())
        val setButtonsKeyHash = node.b()
        if (buttonsUpdater.p() || buttonsUpdater.h() != buttonsKeyHash) {
            buttonsUpdater.O(buttonsKeyHash)
            buttonsUpdater.M(buttonsKeyHash, setButtonsKeyHash)
        }
        l5_2.b(buttonsUpdater, materializedButtonsModifier, node.f())

        restartComposer.Y(1535768685)
        // 16384 is the reported-changed value of onNoteOffer's slot 0xe000.
        val noteOfferChanged = dirty and 0xe000 == 16384
        var onNoteChange = restartComposer.h()
        if (noteOfferChanged || onNoteChange == m_2.a.a()) {
            onNoteChange = { _: Boolean -> onNoteOffer() }
            restartComposer.O(onNoteChange)
        }
        restartComposer.N()
        val buttonSize = 40f
        // pullToRefresh drives both the checked state given here and the heart drawn below. The
        // callback ignores the Boolean it gets and always calls onNoteOffer. shr 9 moves
        // pullToRefresh's slot 0x1c00 into the first slot, 0xe.
        l1_2.b(
            pullToRefresh,
            onNoteChange as (Boolean) -> Unit,
            androidx.compose.foundation.layout.t0_2.p(modifierCompanion, s3.h_2.m(buttonSize)),
            false,
            null,
            i_2.e(
                -1135508515,
                true,
                { iconComposer: m_2, iconChanged: Int ->
                    if (iconChanged and 3 == 2 && iconComposer.w()) {
                        iconComposer.C()
                    } else {
                        if (w_2.L()) {
                            w_2.U(-1135508515, iconChanged, -1, "de.mellatec.android.ui.offer.compose.FreeOfferFirstView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FreeOfferDetailPage.kt:340)")
                        }
                        val heartPainter: h2.c_2
                        // false shows ico_heart with the save description, and true shows
                        // ico_heart_filled with the remove description.
                        if (!pullToRefresh) {
                            iconComposer.Y(-142392222)
                            heartPainter = a3.d_2.c(R.drawable.ico_heart, iconComposer, 6)
                            iconComposer.N()
                        } else {
                            iconComposer.Y(-142283660)
                            heartPainter = a3.d_2.c(R.drawable.ico_heart_filled, iconComposer, 6)
                            iconComposer.N()
                        }
                        x0.m1_2.a(
                            heartPainter,
                            if (!pullToRefresh) "Auf Merkzettel speichern" else "Von Merkzettel entfernen",
                            null,
                            n1_2.b.g(),
                            iconComposer,
                            3072,
                            4,
                        )
                        if (w_2.L()) {
                            w_2.T()
                        }
                    }
                },
                restartComposer,
                54,
            ),
            restartComposer,
            ((dirty shr 9) and 0xe) or 0x30180,
            24,
        )

        restartComposer.Y(1535802448)
        // 1048576 is the reported-changed value of onCompareOffer's slot 0x380000.
        val compareOfferChanged = dirty and 0x380000 == 1048576
        var onCompareChange = restartComposer.h()
        if (compareOfferChanged || onCompareChange == m_2.a.a()) {
            onCompareChange = { _: Boolean -> onCompareOffer() }
            restartComposer.O(onCompareChange)
        }
        restartComposer.N()
        // shr 15 moves compareEnabled's slot 0x70000 into the first slot, 0xe. The callback
        // ignores its Boolean and calls onCompareOffer.
        l1_2.b(
            compareEnabled,
            onCompareChange as (Boolean) -> Unit,
            androidx.compose.foundation.layout.t0_2.p(modifierCompanion, s3.h_2.m(buttonSize)),
            false,
            null,
            i_2.e(
                -683582138,
                true,
                { iconComposer: m_2, iconChanged: Int ->
                    if (iconChanged and 3 == 2 && iconComposer.w()) {
                        iconComposer.C()
                    } else {
                        if (w_2.L()) {
                            w_2.U(-683582138, iconChanged, -1, "de.mellatec.android.ui.offer.compose.FreeOfferFirstView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FreeOfferDetailPage.kt:366)")
                        }
                        val comparePainter = a3.d_2.c(R.drawable.ico_compare, iconComposer, 6)
                        val compared = compareEnabled
                        val compareDescription = if (!compared) "Auf Produktvergleich setzen" else "Von Produktvergleich entfernen"
                        val compareTint: Long
                        // The drawable stays the same. Only the tint (blue or orange) and the
                        // description switch with compareEnabled.
                        if (!compared) {
                            iconComposer.Y(-140983365)
                            compareTint = a3.a_2.a(R.color.btn_link_blue_default, iconComposer, 6)
                            iconComposer.N()
                        } else {
                            iconComposer.Y(-140868014)
                            compareTint = a3.a_2.a(R.color.btn_link_orange_pressed, iconComposer, 6)
                            iconComposer.N()
                        }
                        x0.m1_2.a(comparePainter, compareDescription, null, compareTint, iconComposer, 0, 4)
                        if (w_2.L()) {
                            w_2.T()
                        }
                    }
                },
                restartComposer,
                54,
            ),
            restartComposer,
            ((dirty shr 15) and 0xe) or 0x30180,
            24,
        )
        // These two U calls close the toggle column and then the image box, in that order.
        // Everything after them lands in the outer column.
        restartComposer.U()
        restartComposer.U()

        restartComposer.Y(-393366124)
        // Price, voucher and shop lines appear only for a non-null offer. 0x180 and 0x1b0 fill
        // their remaining slots.
        if (offer != null) {
            val priceAlignment = alignment.g()
            val offerBits = dirty and 0xe
            OfferPriceInfo(offer, null, priceAlignment, restartComposer, offerBits or 0x180, 2)
            val voucherAlignment = alignment.g()
            val voucherModifier = androidx.compose.foundation.layout.l0_2.r(modifierCompanion, 0.0f, s3.h_2.m(padding), 0.0f, 0.0f, 13, null)
            val infoBits = offerBits or 0x1b0
            OfferVoucherInfo(offer, voucherModifier, voucherAlignment, restartComposer, infoBits, 0)
            val shopAlignment = alignment.g()
            OfferShop(
                offer,
                androidx.compose.foundation.layout.l0_2.r(modifierCompanion, 0.0f, s3.h_2.m(padding), 0.0f, 0.0f, 13, null),
                shopAlignment,
                restartComposer,
                infoBits,
                0,
            )
        }
        restartComposer.N()

        // shr 21 moves onOpenClickout's slot 0x1c00000 into the first slot, 0xe. The button is
        // shown even when offer is null.
        OfferClickoutButton(
            onOpenClickout,
            androidx.compose.foundation.layout.t0_2.g(
                androidx.compose.foundation.layout.t0_2.h(
                    androidx.compose.foundation.layout.l0_2.r(modifierCompanion, 0.0f, s3.h_2.m(largePadding), 0.0f, 0.0f, 13, null),
                    s3.h_2.m(48f),
                ),
                0.0f,
                1,
                null,
            ),
            restartComposer,
            0x30 or ((dirty shr 21) and 0xe),
            0,
        )

        restartComposer.Y(-393340035)
        // Extended info needs both offer and shop. shl 3 moves shop's slot 0x70 to 0x380 because
        // shop is that call's third parameter.
        if (offer != null && shop != null) {
            OfferExtendedInfo(
                offer,
                androidx.compose.foundation.layout.t0_2.g(
                    androidx.compose.foundation.layout.l0_2.r(modifierCompanion, 0.0f, s3.h_2.m(padding), 0.0f, 0.0f, 13, null),
                    0.0f,
                    1,
                    null,
                ),
                shop,
                null,
                true,
                true,
                restartComposer,
                (dirty and 0xe) or 0x36030 or ((dirty shl 3) and 0x380),
                8,
            )
        }
        restartComposer.N()
        restartComposer.U()

        if (w_2.L()) {
            w_2.T()
        }
    }

    val scope = restartComposer.A()
    if (scope != null) {
        val finalModifier = currentModifier
        scope.a { updatedComposer: m_2, _: Int ->
            FreeOfferFirstView(
                offer,
                shop,
                onOpenCategory,
                pullToRefresh,
                onNoteOffer,
                compareEnabled,
                onCompareOffer,
                onOpenClickout,
                finalModifier,
                updatedComposer,
                f3_2.a(changed or 1),
                defaults,
            )
        }
    }
}

/**
 * shopInfoWithFlags slots are offer 0x6, shop 0x30, onOpenShopReviews 0x180, onWriteShopReview
 * 0xc00 and modifier 0x6000 (defaults 0x10).
 */
private fun shopInfoWithFlags(
    offer: Offer?,
    shop: Shop?,
    onOpenShopReviews: () -> Unit,
    onWriteShopReview: () -> Unit,
    modifier: androidx.compose.ui.e_2?,
    composer: m_2,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val restartComposer = composer.s(-1097892765)

    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = (if (restartComposer.o(offer)) 4 else 2) or changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x30 == 0) {
        dirty = dirty or if (restartComposer.o(shop)) 32 else 16
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x180 == 0) {
        dirty = dirty or if (restartComposer.o(onOpenShopReviews)) 256 else 128
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 0xc00
    } else if (changed and 0xc00 == 0) {
        dirty = dirty or if (restartComposer.o(onWriteShopReview)) 2048 else 1024
    }
    val modifierDefault = defaults and 0x10
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0x6000 == 0) {
        dirty = dirty or if (restartComposer.X(modifier)) 16384 else 8192
    }

    // Same skip test over five slots: 0x2493 must equal 9362 (0x2492).
    if (dirty and 0x2493 == 9362 && restartComposer.w()) {
        restartComposer.C()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.e_2.a_5
        }
        if (w_2.L()) {
            w_2.U(-1097892765, dirty, -1, "de.mellatec.android.ui.offer.compose.FreeOfferShopInfo (FreeOfferDetailPage.kt:212)")
        }

        val fullWidthModifier = androidx.compose.foundation.layout.t0_2.g(currentModifier, 0.0f, 1, null)
        val padding = 16f
        val columnModifier = androidx.compose.foundation.layout.l0_2.p(fullWidthModifier, s3.h_2.m(padding), 0.0f, 2, null)
        val measurePolicy = androidx.compose.foundation.layout.m_2.a(
            androidx.compose.foundation.layout.d_2.a.i(),
            w1.e_2.a.k(),
            restartComposer,
            0,
        )
        val compositeKeyHash = i1.h_2.b(restartComposer, 0).hashCode()
        val localMap = restartComposer.J()
        val materializedModifier = androidx.compose.ui.c_2.e(restartComposer, columnModifier)
        val node = v2.g_2.p
        val factory = node.a()
        if (restartComposer.y() == null) {
            i1.h_2.d()
        }
        restartComposer.v()
        if (restartComposer.p()) {
            restartComposer.E(factory)
        } else {
            restartComposer.L()
        }
        val updater = l5_2.a(restartComposer)
        l5_2.b(updater, measurePolicy, node.e())
        l5_2.b(updater, localMap, node.g())
        val setCompositeKeyHash = node.b()
        if (updater.p() || updater.h() != compositeKeyHash) {
            updater.O(compositeKeyHash)
            updater.M(compositeKeyHash, setCompositeKeyHash)
        }
        l5_2.b(updater, materializedModifier, node.f())
        val columnScope = l_2.a

        val title = a3.g_2.b(R.string.shop_information, restartComposer, 6)
        val titleStyle = AppTextStyles.sectionTitle(restartComposer, 6)
        val modifierCompanion = androidx.compose.ui.e_2.a_5
        p3_2.b(
            title,
            androidx.compose.foundation.layout.t0_2.g(modifierCompanion, 0.0f, 1, null),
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
            restartComposer,
            48,
            0,
            65532,
        )
        // Only offer's bits are forwarded, and 0x30 fills the modifier slot.
        OfferPaymentDeliveryInfo(
            offer,
            androidx.compose.foundation.layout.l0_2.r(
                androidx.compose.foundation.layout.t0_2.g(modifierCompanion, 0.0f, 1, null),
                0.0f,
                s3.h_2.m(8f),
                0.0f,
                0.0f,
                13,
                null,
            ),
            restartComposer,
            (dirty and 0xe) or 0x30,
            0,
        )
        val addressModifier = androidx.compose.foundation.layout.l0_2.r(modifierCompanion, 0.0f, s3.h_2.m(padding), 0.0f, 0.0f, 13, null)
        // ShopAddressAndCertificates takes shop first, so shr 3 maps shop 0x70 to 0xe,
        // onOpenShopReviews 0x380 to 0x70 and onWriteShopReview 0x1c00 to 0x380. 0xc00 fills its
        // modifier slot, and a null shop is passed on as is.
        val shifted = dirty shr 3
        ShopAddressAndCertificates(
            shop,
            onOpenShopReviews,
            onWriteShopReview,
            addressModifier,
            restartComposer,
            (shifted and 0xe) or 0xc00 or (shifted and 0x70) or (shifted and 0x380),
            0,
        )
        restartComposer.U()

        if (w_2.L()) {
            w_2.T()
        }
    }

    val scope = restartComposer.A()
    if (scope != null) {
        val finalModifier = currentModifier
        scope.a { updatedComposer: m_2, _: Int ->
            shopInfoWithFlags(
                offer,
                shop,
                onOpenShopReviews,
                onWriteShopReview,
                finalModifier,
                updatedComposer,
                f3_2.a(changed or 1),
                defaults,
            )
        }
    }
}

/**
 * freeOfferDescription draws a R.string.product_description header over a card. Slots are offer
 * 0x6 and modifier 0x30 (defaults 0x2).
 */
private fun freeOfferDescription(
    offer: Offer?,
    modifier: androidx.compose.ui.e_2?,
    composer: m_2,
    changed: Int,
    defaults: Int,
) {
    var dirty = changed
    val restartComposer = composer.s(-482109035)

    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 6 == 0) {
        dirty = (if (restartComposer.o(offer)) 4 else 2) or changed
    }
    val modifierDefault = defaults and 2
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x30 == 0) {
        dirty = dirty or if (restartComposer.X(modifier)) 32 else 16
    }

    // Skips only with bit 0 clear and the lower bits of both slots set (0x12).
    if (dirty and 0x13 == 18 && restartComposer.w()) {
        restartComposer.C()
    } else {
        if (modifierDefault != 0) {
            currentModifier = androidx.compose.ui.e_2.a_5
        }
        if (w_2.L()) {
            w_2.U(-482109035, dirty, -1, "de.mellatec.android.ui.offer.compose.FreeOfferDescription (FreeOfferDetailPage.kt:429)")
        }

        val columnModifier = androidx.compose.foundation.layout.l0_2.n(
            androidx.compose.foundation.layout.t0_2.g(currentModifier, 0.0f, 1, null),
            s3.h_2.m(16f),
        )
        val measurePolicy = androidx.compose.foundation.layout.m_2.a(
            androidx.compose.foundation.layout.d_2.a.i(),
            w1.e_2.a.k(),
            restartComposer,
            0,
        )
        val compositeKeyHash = i1.h_2.b(restartComposer, 0).hashCode()
        val localMap = restartComposer.J()
        val materializedModifier = androidx.compose.ui.c_2.e(restartComposer, columnModifier)
        val node = v2.g_2.p
        val factory = node.a()
        if (restartComposer.y() == null) {
            i1.h_2.d()
        }
        restartComposer.v()
        if (restartComposer.p()) {
            restartComposer.E(factory)
        } else {
            restartComposer.L()
        }
        val updater = l5_2.a(restartComposer)
        l5_2.b(updater, measurePolicy, node.e())
        l5_2.b(updater, localMap, node.g())
        val setCompositeKeyHash = node.b()
        if (updater.p() || updater.h() != compositeKeyHash) {
            updater.O(compositeKeyHash)
            updater.M(compositeKeyHash, setCompositeKeyHash)
        }
        l5_2.b(updater, materializedModifier, node.f())
        val columnScope = l_2.a

        val title = a3.g_2.b(R.string.product_description, restartComposer, 6)
        val titleStyle = AppTextStyles.sectionTitle(restartComposer, 6)
        val modifierCompanion = androidx.compose.ui.e_2.a_5
        p3_2.b(
            title,
            androidx.compose.foundation.layout.t0_2.g(modifierCompanion, 0.0f, 1, null),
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
            restartComposer,
            48,
            0,
            65532,
        )

        x0.o_2.a(
            androidx.compose.foundation.layout.l0_2.r(modifierCompanion, 0.0f, s3.h_2.m(8f), 0.0f, 0.0f, 13, null),
            null,
            0L,
            0L,
            null,
            0.0f,
            i_2.e(
                995513326,
                true,
                { cardComposer: m_2, cardChanged: Int ->
                    if (cardChanged and 3 == 2 && cardComposer.w()) {
                        cardComposer.C()
                    } else {
                        if (w_2.L()) {
                            w_2.U(995513326, cardChanged, -1, "de.mellatec.android.ui.offer.compose.FreeOfferDescription.<anonymous>.<anonymous> (FreeOfferDetailPage.kt:444)")
                        }

                        val cardModifierCompanion = androidx.compose.ui.e_2.a_5
                        val fullWidthModifier = androidx.compose.foundation.layout.t0_2.g(cardModifierCompanion, 0.0f, 1, null)
                        val padding = 16f
                        val innerModifier = androidx.compose.foundation.layout.l0_2.n(fullWidthModifier, s3.h_2.m(padding))
                        val innerPolicy = androidx.compose.foundation.layout.m_2.a(
                            androidx.compose.foundation.layout.d_2.a.i(),
                            w1.e_2.a.k(),
                            cardComposer,
                            0,
                        )
                        val innerKeyHash = i1.h_2.b(cardComposer, 0).hashCode()
                        val innerLocalMap = cardComposer.J()
                        val materializedInnerModifier = androidx.compose.ui.c_2.e(cardComposer, innerModifier)
                        val innerNode = v2.g_2.p
                        val innerFactory = innerNode.a()
                        if (cardComposer.y() == null) {
                            i1.h_2.d()
                        }
                        cardComposer.v()
                        if (cardComposer.p()) {
                            cardComposer.E(innerFactory)
                        } else {
                            cardComposer.L()
                        }
                        val innerUpdater = l5_2.a(cardComposer)
                        l5_2.b(innerUpdater, innerPolicy, innerNode.e())
                        l5_2.b(innerUpdater, innerLocalMap, innerNode.g())
                        val setInnerKeyHash = innerNode.b()
                        if (innerUpdater.p() || innerUpdater.h() != innerKeyHash) {
                            innerUpdater.O(innerKeyHash)
                            innerUpdater.M(innerKeyHash, setInnerKeyHash)
                        }
                        l5_2.b(innerUpdater, materializedInnerModifier, innerNode.f())
                        val innerColumnScope = l_2.a

                        // A null offer, or a null descriptionTitle or description, shows an empty
                        // string.
                        val descriptionTitle = offer?.descriptionTitle ?: ""
                        val textStyles = AppTextStyles
                        p3_2.b(
                            descriptionTitle,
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
                            textStyles.descriptionTitle(cardComposer, 6),
                            cardComposer,
                            0,
                            0,
                            65534,
                        )
                        val description = offer?.description ?: ""
                        val descriptionStyle = textStyles.descriptionBody(cardComposer, 6)
                        p3_2.b(
                            description,
                            androidx.compose.foundation.layout.l0_2.r(cardModifierCompanion, 0.0f, s3.h_2.m(padding), 0.0f, 0.0f, 13, null),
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
                            descriptionStyle,
                            cardComposer,
                            48,
                            0,
                            65532,
                        )
                        cardComposer.U()

                        if (w_2.L()) {
                            w_2.T()
                        }
                    }
                },
                restartComposer,
                54,
            ),
            restartComposer,
            1572870,
            62,
        )
        restartComposer.U()

        if (w_2.L()) {
            w_2.T()
        }
    }

    val scope = restartComposer.A()
    if (scope != null) {
        val finalModifier = currentModifier
        scope.a { updatedComposer: m_2, _: Int ->
            freeOfferDescription(
                offer,
                finalModifier,
                updatedComposer,
                f3_2.a(changed or 1),
                defaults,
            )
        }
    }
}

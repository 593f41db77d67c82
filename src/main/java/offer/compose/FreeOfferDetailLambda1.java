/*
 * A composable lambda that shows the page_offer_detail string in white, using the title style from
 * TypographyStyles. Its invoke adapts the two-argument p_2 call to Content by casting the composer
 * and the change flags, then returns i0_2.a.
 */
package offer.compose;

import a3.g_2;

import app.kotlin.i0_2;

import app.account.ui.TypographyStyles;

import de.mellatec.android.R;

import f3.x2_2;

import i1.m_2;
import i1.w_2;

import ni.p_2;

import x0.p3_2;

final class FreeOfferDetailLambda1
        implements p_2 {
    public static final FreeOfferDetailLambda1 INSTANCE = new FreeOfferDetailLambda1();

    FreeOfferDetailLambda1() {
    }

    public final void Content(m_2 $composer, int $changed) {
        // When the low two bits of $changed are 2 and $composer.w() is true, Compose may skip this
        // lambda: $composer.C() is called and nothing is emitted.
        if (($changed & 3) == 2 && $composer.w()) {
            $composer.C();
            return;
        }
        // The w_2.U and w_2.T calls wrap the body only while w_2.L() is true, and they use the
        // same key as the wrapping i_2.c call.
        if (w_2.L()) {
            w_2.U(911120718, $changed, -1, "example.shopping.android.ui.offer.compose.ComposableSingletons$FreeOfferDetailPageKt.lambda-1.<anonymous> (FreeOfferDetailPage.kt:154)");
        }
        String text = g_2.b(R.string.page_offer_detail, $composer, 6);
        x2_2 style = TypographyStyles.INSTANCE.textstyleTitle($composer, 6);
        p3_2.b(text, null, a3.a_2.a(R.color.white, $composer, 6), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, 0, 0, 65530);
        if (w_2.L()) {
            w_2.T();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        this.Content((m_2) p1, ((Number) p2).intValue());
        return i0_2.a;
    }
}

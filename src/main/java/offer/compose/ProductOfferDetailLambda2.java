/*
 * A composable lambda that passes z0.a_2.a(y0.a_2.a), the text "Zurück" and the white color to
 * m1_2.b. It is reached through invoke, which casts its two arguments and returns i0_2.a.
 */
package offer.compose;

import app.kotlin.i0_2;

import de.mellatec.android.R;

import i1.m_2;
import i1.w_2;

import ni.p_2;

import x0.m1_2;

final class ProductOfferDetailLambda2
        implements p_2 {
    public static final ProductOfferDetailLambda2 INSTANCE = new ProductOfferDetailLambda2();

    ProductOfferDetailLambda2() {
    }

    public final void Content(m_2 $composer, int $changed) {
        // The body is skipped, with a call to $composer.C(), when the low two bits of $changed are
        // 2 and $composer.w() is true.
        if (($changed & 3) == 2 && $composer.w()) {
            $composer.C();
            return;
        }
        if (w_2.L()) {
            w_2.U(167091962, $changed, -1, "example.shopping.android.ui.offer.compose.ComposableSingletons$ProductOfferDetailPageKt.lambda-2.<anonymous> (ProductOfferDetailPage.kt:147)");
        }
        m1_2.b(z0.a_2.a(y0.a_2.a), "Zur\u00fcck", null, a3.a_2.a(R.color.white, $composer, 6), $composer, 48, 4);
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

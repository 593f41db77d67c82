/*
 * A composable lambda that passes the ico_copy drawable and n1_2.b.g() to m1_2.a. Its invoke casts
 * the composer and the change flags before calling Content.
 */
package offer.compose;

import a3.d_2;

import app.kotlin.i0_2;

import d2.n1_2;

import de.mellatec.android.R;

import i1.m_2;
import i1.w_2;

import ni.p_2;

import x0.m1_2;

final class OfferVoucherInfoLambda1
        implements p_2 {
    public static final OfferVoucherInfoLambda1 INSTANCE = new OfferVoucherInfoLambda1();

    OfferVoucherInfoLambda1() {
    }

    public final void Content(m_2 $composer, int $changed) {
        // The body is skipped, with a call to $composer.C(), when the low two bits of $changed are
        // 2 and $composer.w() is true.
        if (($changed & 3) == 2 && $composer.w()) {
            $composer.C();
            return;
        }
        if (w_2.L()) {
            w_2.U(-637789063, $changed, -1, "example.shopping.android.ui.offer.compose.ComposableSingletons$OfferVoucherInfoKt.lambda-1.<anonymous> (OfferVoucherInfo.kt:149)");
        }
        m1_2.a(d_2.c(R.drawable.ico_copy, $composer, 6), null, null, n1_2.b.g(), $composer, 3120, 4);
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

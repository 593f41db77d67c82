/*
 * Holds one static composable lambda, built once by i_2.c with the same key that its lambda passes
 * to w_2.U.
 */
package offer.compose;

import ni.p_2;

import q1.i_2;

public final class OfferVoucherComposables {
    public static final OfferVoucherComposables INSTANCE = new OfferVoucherComposables();
    private static p_2 lambda1 = i_2.c(-637789063, false, OfferVoucherInfoLambda1.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }
}

/*
 * Holds two static composable lambdas, each built once by i_2.c from a singleton lambda and a key
 * equal to the one that lambda passes to w_2.U.
 */
package offer.compose;

import ni.p_2;

import q1.i_2;

public final class FreeOfferDetailComposables {
    public static final FreeOfferDetailComposables INSTANCE = new FreeOfferDetailComposables();
    private static p_2 lambda1 = i_2.c(911120718, false, FreeOfferDetailLambda1.INSTANCE);
    private static p_2 lambda2 = i_2.c(1315486316, false, FreeOfferDetailLambda2.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }
}

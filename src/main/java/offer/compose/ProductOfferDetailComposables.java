/*
 * Holds two static composable lambdas, each built once by i_2.c from a singleton lambda and a key
 * equal to the one that lambda passes to w_2.U.
 */
package offer.compose;

import ni.p_2;

import q1.i_2;

public final class ProductOfferDetailComposables {
    public static final ProductOfferDetailComposables INSTANCE = new ProductOfferDetailComposables();
    private static p_2 lambda1 = i_2.c(-125990948, false, ProductOfferDetailLambda1.INSTANCE);
    private static p_2 lambda2 = i_2.c(167091962, false, ProductOfferDetailLambda2.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }
}

package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

/**
 * productId is a boxed Integer, so null passes through unchecked.
 */
public class GetPriceAlertTrendArgs {

  @c_2(a = "user_id")
  private final String userId;
  @c_2(a = "product_id")
  private final Integer productId;

  public GetPriceAlertTrendArgs(final String userId, final Integer productId) {
    this.userId = userId;
    this.productId = productId;
  }
}

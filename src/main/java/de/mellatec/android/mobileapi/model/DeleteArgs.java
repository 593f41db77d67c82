package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

/**
 * productId is a String here, while GetPriceAlertTrendArgs uses an Integer.
 */
public class DeleteArgs {

  @c_2(a = "user_id")
  private final String userId;
  @c_2(a = "product_id")
  private final String productId;

  public DeleteArgs(final String userId, final String productId) {
    this.userId = userId;
    this.productId = productId;
  }
}

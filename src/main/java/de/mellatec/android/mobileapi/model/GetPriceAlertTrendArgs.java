/*
 * Request body pairing a user id with a numeric product id, written by Gson as "user_id" and
 * "product_id".
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

public class GetPriceAlertTrendArgs {

  @SerializedName("user_id")
  private final String userId;
  @SerializedName("product_id")
  private final Integer productId;

  public GetPriceAlertTrendArgs(final String userId, final Integer productId) {
    this.userId = userId;
    this.productId = productId;
  }
}

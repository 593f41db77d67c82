/*
 * Request body pairing a user id with a product id; here the product id is a String, not an
 * Integer.
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

public class DeleteArgs {

  @SerializedName("user_id")
  private final String userId;
  @SerializedName("product_id")
  private final String productId;

  public DeleteArgs(final String userId, final String productId) {
    this.userId = userId;
    this.productId = productId;
  }
}

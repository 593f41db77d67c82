/*
 * Builds the request body for creating one price alert. Gson writes the single nested parameter
 * block under "create_params", and the constructor fills that block from its arguments. The nested
 * class is also used on its own, through its public constructor, as the list elements of
 * ManyPriceAlertsTrendsArgs. Fields without @SerializedName, such as value and lang, keep their
 * Java names as JSON keys.
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

public class CreatePriceAlertTrendArgs {

  /**
   * The field initializer runs before this body, so createParams already exists and is filled in
   * place.
   */
  public CreatePriceAlertTrendArgs(final String userId, final Integer productId, final Integer value,
                                   final String alertType, final boolean withShipping, final String lang) {
    createParams.userId = userId;
    createParams.productId = productId;
    createParams.value = value;
    createParams.alertType = alertType;
    createParams.withShipping = withShipping;
    createParams.lang = lang;
  }

  @SerializedName("create_params")
  private final CreateParams createParams = new CreateParams();

  public static class CreateParams {
    @SerializedName("user_id")
    String userId;
    @SerializedName("product_id")
    Integer productId;
    Integer value;
    @SerializedName("alert_type")
    String alertType;
    @SerializedName("with_shipping")
    boolean withShipping;
    String lang;


    public CreateParams(final String userId, final Integer productId, final Integer value, final String alertType,
                        final boolean withShipping, final String lang) {
      this.userId = userId;
      this.productId = productId;
      this.value = value;
      this.alertType = alertType;
      this.withShipping = withShipping;
      this.lang = lang;
    }

    /**
     * Used by the outer field initializer; every field stays at its default, with withShipping
     * false.
     */
    CreateParams() {
    }
  }
}

/*
 * A single alert record as Gson reads it, with timestamps and the initial price kept as raw
 * strings and the rule nested in a Strategy.
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

public class PriceAlertTrendResult {
  /**
   * The JSON key "id" is mapped to alertId.
   */
  @SerializedName("id")
  public String alertId;
  @SerializedName("user_id")
  public String userId;
  @SerializedName("product_id")
  public Integer productId;
  @SerializedName("last_triggered")
  public String lastTriggered;
  @SerializedName("initial_price")
  public String initialPrice;
  @SerializedName("callback_url")
  public String callbackUrl;
  @SerializedName("created")
  public String created;
  public Strategy strategy;
}

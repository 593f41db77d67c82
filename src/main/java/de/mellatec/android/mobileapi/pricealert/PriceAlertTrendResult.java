/*
 * One stored price alert as returned by the service and filled by Gson, including its Strategy,
 * owner, product and callback URL. The JSON id key maps to alertId, and the timestamps and initial
 * price stay as raw strings.
 */
package de.mellatec.android.mobileapi.pricealert;

import com.google.gson.annotations.SerializedName;

public class PriceAlertTrendResult {

    @SerializedName("id")
    public String alertId;
    public Strategy strategy;
    @SerializedName("created")
    public String created;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("callback_url")
    public String callbackUrl;
    @SerializedName("last_triggered")
    public String lastTriggered;
    @SerializedName("product_id")
    public Long productId;
    @SerializedName("initial_price")
    public String initialPrice;
}

/*
 * Request body that names one price alert by its user and product, serialized by Gson as user_id
 * and product_id.
 */
package de.mellatec.android.mobileapi.pricealert;

import com.google.gson.annotations.SerializedName;

public class GetPriceAlertTrendArgs {

    @SerializedName("user_id")
    private final String userId;
    @SerializedName("product_id")
    private final Long productId;

    public GetPriceAlertTrendArgs(String userId, Long productId) {
        this.userId = userId;
        this.productId = productId;
    }
}

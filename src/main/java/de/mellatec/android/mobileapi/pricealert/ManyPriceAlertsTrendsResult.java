/*
 * Response of the bulk creation call, filled by Gson: a total count, a failure count, and the
 * product ids that succeeded and failed, kept as strings rather than longs.
 */
package de.mellatec.android.mobileapi.pricealert;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ManyPriceAlertsTrendsResult {

    @SerializedName("total_count")
    public Integer totalCount;
    @SerializedName("success_product_ids")
    public ArrayList<String> successProductIds;
    @SerializedName("fail_count")
    public Integer failCount;
    @SerializedName("fail_product_ids")
    public ArrayList<String> failProductIds;
}

/*
 * Batch response that Gson fills with succeeded and failed product ids as string lists, plus a
 * total count and a failure count.
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ManyPriceAlertsTrendsResult {
  @SerializedName("success_product_ids")
  public ArrayList<String> successProductIds;
  @SerializedName("fail_product_ids")
  public ArrayList<String> failProductIds;
  @SerializedName("total_count")
  public Integer totalCount;
  @SerializedName("fail_count")
  public Integer failCount;
}

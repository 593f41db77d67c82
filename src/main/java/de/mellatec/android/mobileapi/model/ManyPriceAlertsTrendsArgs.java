/*
 * Batch request body: one user id plus a list of CreatePriceAlertTrendArgs.CreateParams blocks
 * under "create_param_list".
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ManyPriceAlertsTrendsArgs {
  @SerializedName("user_id")
  private final String userId;

  @SerializedName("create_param_list")
  private final ArrayList<CreatePriceAlertTrendArgs.CreateParams> createParamList;

  public ManyPriceAlertsTrendsArgs(final String userId, final ArrayList<CreatePriceAlertTrendArgs.CreateParams> createParamList) {
    this.userId = userId;
    // Keeps the caller's list itself, not a copy, so later changes to that list appear when it is
    // serialized.
    this.createParamList = createParamList;
  }
}

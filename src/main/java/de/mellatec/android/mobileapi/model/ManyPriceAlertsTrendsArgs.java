package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

import java.util.ArrayList;

public class ManyPriceAlertsTrendsArgs {
  @c_2(a = "user_id")
  private final String userId;

  @c_2(a = "create_param_list")
  private final ArrayList<CreatePriceAlertTrendArgs.CreateParams> createParamList;

  /**
   * The list is stored as given, so later changes by the caller show through.
   */
  public ManyPriceAlertsTrendsArgs(final String userId, final ArrayList<CreatePriceAlertTrendArgs.CreateParams> createParamList) {
    this.userId = userId;
    this.createParamList = createParamList;
  }
}

package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

/**
 * The id and timestamps stay Strings; productId is boxed and may be null.
 */
public class PriceAlertTrendResult {
  @c_2(a = "id")
  public String alertId;
  @c_2(a = "user_id")
  public String userId;
  @c_2(a = "product_id")
  public Integer productId;
  @c_2(a = "last_triggered")
  public String lastTriggered;
  @c_2(a = "initial_price")
  public String initialPrice;
  @c_2(a = "callback_url")
  public String callbackUrl;
  @c_2(a = "created")
  public String created;
  public Strategy strategy;
}

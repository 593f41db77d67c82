package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

/**
 * Both values are set once and are never checked for null.
 */
public class DeleteAllArgs {

  @c_2(a = "user_id")
  private final String userId;
  @c_2(a = "alert_type")
  private final String alertType;

  public DeleteAllArgs(final String userId, final String alertType) {
    this.userId = userId;
    this.alertType = alertType;
  }

}

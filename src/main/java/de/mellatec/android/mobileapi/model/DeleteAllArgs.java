/*
 * Request body pairing a user id with an alert type, which Gson writes under "user_id" and
 * "alert_type".
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

public class DeleteAllArgs {

  @SerializedName("user_id")
  private final String userId;
  @SerializedName("alert_type")
  private final String alertType;

  public DeleteAllArgs(final String userId, final String alertType) {
    this.userId = userId;
    this.alertType = alertType;
  }

}

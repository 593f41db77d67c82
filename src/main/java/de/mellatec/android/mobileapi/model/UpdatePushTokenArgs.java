/*
 * Request body linking a device id to a push token, written by Gson as "device_id" and
 * "push_token".
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

public class UpdatePushTokenArgs {

  @SerializedName("device_id")
  private final String deviceId;
  @SerializedName("push_token")
  private final String pushToken;

  public UpdatePushTokenArgs(final String deviceId, final String pushToken) {
    this.deviceId = deviceId;
    this.pushToken = pushToken;
  }

}

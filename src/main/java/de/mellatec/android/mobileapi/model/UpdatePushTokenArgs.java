package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

/**
 * Both values are set once, and neither is checked for null.
 */
public class UpdatePushTokenArgs {

  @c_2(a = "device_id")
  private final String deviceId;
  @c_2(a = "push_token")
  private final String pushToken;

  public UpdatePushTokenArgs(final String deviceId, final String pushToken) {
    this.deviceId = deviceId;
    this.pushToken = pushToken;
  }

}

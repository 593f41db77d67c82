package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

public class UserArgs {

  @c_2(a = "device_name")
  private final String deviceName;
  @c_2(a = "push_token")
  private final String pushToken;
  private final String platform;


  public UserArgs(String deviceName, final String pushToken) {
    this.deviceName = deviceName;
    // Fixed to "android" for every instance; only name and token vary.
    this.platform = "android";
    this.pushToken = pushToken;
  }

}

/*
 * Request body that sends a device name, a push token and a platform name.
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

public class UserArgs {

  @SerializedName("device_name")
  private final String deviceName;
  @SerializedName("push_token")
  private final String pushToken;
  private final String platform;


  public UserArgs(String deviceName, final String pushToken) {
    this.deviceName = deviceName;
    // The platform is not a parameter: every instance sends "android" under the key "platform".
    this.platform = "android";
    this.pushToken = pushToken;
  }

}

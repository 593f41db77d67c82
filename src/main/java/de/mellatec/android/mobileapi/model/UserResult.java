/*
 * Response that Gson fills with a device id, its user id and its push token.
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

public class UserResult {

  @SerializedName("device_id")
  public String deviceId;
  @SerializedName("user_id")
  public String userId;
  @SerializedName("push_token")
  public String pushToken;
}

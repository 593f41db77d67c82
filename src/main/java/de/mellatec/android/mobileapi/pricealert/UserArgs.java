/*
 * Request body for registering a device: a device name and push token from the caller, plus a
 * platform field the constructor always sets to android, so callers cannot send another value.
 */
package de.mellatec.android.mobileapi.pricealert;

import com.google.gson.annotations.SerializedName;

public class UserArgs {

    @SerializedName("device_name")
    private final String deviceName;
    private final String platform;
    @SerializedName("push_token")
    private final String pushToken;

    public UserArgs(String deviceName, String pushToken) {
        this.deviceName = deviceName;
        this.platform = "android";
        this.pushToken = pushToken;
    }
}

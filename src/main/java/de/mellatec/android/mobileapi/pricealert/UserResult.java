/*
 * Response of the user registration call, filled by Gson with the user id, device id and push
 * token.
 */
package de.mellatec.android.mobileapi.pricealert;

import com.google.gson.annotations.SerializedName;

public class UserResult {

    @SerializedName("user_id")
    public String userId;
    @SerializedName("device_id")
    public String deviceId;
    @SerializedName("push_token")
    public String pushToken;
}

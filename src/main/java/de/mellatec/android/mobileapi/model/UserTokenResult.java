/*
 * Response that Gson fills with a user id and that user's list of push tokens.
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserTokenResult {
  @SerializedName("user_id")
  public String userId;
  @SerializedName("push_tokens")
  public ArrayList<String> pushTokens;
}

package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

/**
 * Fields stay null until filled; pushToken is a single String here.
 */
public class UserResult {

  @c_2(a = "device_id")
  public String deviceId;
  @c_2(a = "user_id")
  public String userId;
  @c_2(a = "push_token")
  public String pushToken;
}

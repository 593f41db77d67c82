package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

import java.util.ArrayList;

public class UserTokenResult {
  @c_2(a = "user_id")
  public String userId;
  /**
   * Holds a list of tokens, unlike the single pushToken in UserResult.
   */
  @c_2(a = "push_tokens")
  public ArrayList<String> pushTokens;
}

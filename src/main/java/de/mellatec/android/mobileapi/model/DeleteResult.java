package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

/**
 * Public fields stay null until filled; productId is a boxed Integer.
 */
public class DeleteResult {

  public String message;
  @c_2(a = "product_id")
  public Integer productId;
  public String status;

}

package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

/**
 * value and withShipping are boxed, so when unset they are null, not zero or false.
 */
public class Strategy {
  public String field;
  public String criteria;
  public Float value;
  public String name;

  @c_2(a = "with_shipping")
  public Boolean withShipping;
}

/*
 * Nested alert rule read by Gson; boxed types let absent JSON keys stay null.
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

public class Strategy {
  public String field;
  public String criteria;
  public Float value;
  public String name;

  @SerializedName("with_shipping")
  public Boolean withShipping;
}

/*
 * Gson-filled response holding a message, a status string and a numeric product id.
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

public class DeleteResult {

  public String message;
  @SerializedName("product_id")
  public Integer productId;
  public String status;

}

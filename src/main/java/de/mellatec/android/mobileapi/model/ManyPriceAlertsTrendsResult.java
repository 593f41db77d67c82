package de.mellatec.android.mobileapi.model;

import com.google.a.a.c_2;

import java.util.ArrayList;

/**
 * Product ids come back as Strings, though create parameters send them as Integers.
 */
public class ManyPriceAlertsTrendsResult {
  @c_2(a = "success_product_ids")
  public ArrayList<String> successProductIds;
  @c_2(a = "fail_product_ids")
  public ArrayList<String> failProductIds;
  @c_2(a = "total_count")
  public Integer totalCount;
  @c_2(a = "fail_count")
  public Integer failCount;
}

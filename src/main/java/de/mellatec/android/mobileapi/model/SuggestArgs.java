/*
 * Request arguments for a suggestion query: the query text plus four per-section result limits,
 * each fixed at 3.
 */
package de.mellatec.android.mobileapi.model;

import com.google.gson.annotations.SerializedName;

public class SuggestArgs {

  public static final int PARAM_VALUE_LIMIT_PRODUCTS = 3;
  public static final int PARAM_VALUE_LIMIT_CATEGORIES = 3;
  public static final int PARAM_VALUE_LIMIT_CATEGORIES_FILTERED = 3;
  public static final int PARAM_VALUE_LIMIT_SEARCHTERMS = 3;

  @SerializedName("limit_products")
  private final String limitProducts;
  @SerializedName("limit_categories")
  private final String limitCategories;
  @SerializedName("limit_categories_filtered")
  private final String limitCategoriesFiltered;
  @SerializedName("limit_searchterms")
  private final String limitSearchterms;

  private final String query;

  public SuggestArgs(String query) {
    this.query = query;
    // String.valueOf turns each limit into text, so 3 becomes "3" and the JSON carries
    // "limit_products": "3" rather than a number.
    this.limitProducts = String.valueOf(PARAM_VALUE_LIMIT_PRODUCTS);
    this.limitCategories = String.valueOf(PARAM_VALUE_LIMIT_CATEGORIES);
    this.limitCategoriesFiltered = String.valueOf(PARAM_VALUE_LIMIT_CATEGORIES_FILTERED);
    this.limitSearchterms = String.valueOf(PARAM_VALUE_LIMIT_SEARCHTERMS);
  }
}

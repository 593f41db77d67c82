/*
 * Holds suggestion lists by section; the plain and filtered category lists share the
 * CategorySuggest element type.
 */
package de.mellatec.android.suggest.model;

import java.util.ArrayList;
import de.mellatec.android.mobileapi.suggest.model.*;

public class SuggestResult {

  public ArrayList<ProductSuggest> products;
  public ArrayList<CategorySuggest> categories;
  public ArrayList<SearchSuggest> searches;
  public ArrayList<CategorySuggest> categories_filtered;
}

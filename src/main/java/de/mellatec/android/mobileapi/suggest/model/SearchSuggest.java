/*
 * Plain suggestion whose type is always the fixed string "search".
 */
package de.mellatec.android.mobileapi.suggest.model;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class SearchSuggest extends Suggest {

    @Override
    public String getType() {
        return "search";
    }
}

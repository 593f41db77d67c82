/*
 * Converts a search response JSON object into a SearchResult for Gson. Top-level entries are
 * matched ignoring case. "hits" entries become Product or Offer objects through a second Gson
 * instance that has its own exclusion strategy and adapters. "filters" entries become FilterKey
 * objects, and each key is also sorted into a named FilterGroup. "total_hits" and "result_title"
 * are copied directly. The name-to-group map is an instance field that each deserialize call
 * clears first and drains into the result at the end.
 */
package de.mellatec.android.syndication.search;

import android.content.Context;
import android.text.TextUtils;

import de.mellatec.android.syndication.R;
import de.mellatec.android.syndication.offer.model.Offer;
import de.mellatec.android.syndication.product.ProductPropertiesDeserializer;
import de.mellatec.android.syndication.product.model.Product;
import de.mellatec.android.syndication.product.model.ProductProperties;
import de.mellatec.android.syndication.search.model.FilterGroup;
import de.mellatec.android.syndication.search.model.FilterKey;
import de.mellatec.android.syndication.search.model.SearchResult;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public class SearchResultDeserializer implements JsonDeserializer<SearchResult> {

    /**
     * Used to look up the localized names of the three built-in filter groups. Inside deserialize
     * it is shadowed by the Gson context parameter of the same name.
     */
    private Context context;

    public SearchResultDeserializer(Context context) {
        this.context = context;
    }

    /**
     * Holds the groups built during one deserialize call, keyed by exact display name. Two
     * display_group strings that differ only in case therefore form separate groups.
     */
    HashMap<String, FilterGroup> displayGroupNameToFilterGroupMapping = new HashMap<String, FilterGroup>();

    /**
     * Returns the group for a name, creating and registering it on first use. Later keys with the
     * same name then land in the same group object.
     */
    private FilterGroup getFilterGroup(String filterDisplayGroup) {
        FilterGroup filterGroup = null;
        if (displayGroupNameToFilterGroupMapping.containsKey(filterDisplayGroup)) {
            filterGroup = displayGroupNameToFilterGroupMapping.get(filterDisplayGroup);
        } else {
            filterGroup = new FilterGroup();
            filterGroup.name = filterDisplayGroup;
            displayGroupNameToFilterGroupMapping.put(filterGroup.name, filterGroup);
        }
        return filterGroup;
    }

    /**
     * Picks a group by key id first and by the key's own display_group second. It raises the
     * group's relevance to the highest key relevance and marks the group selected if any of its
     * keys is selected. Example: "brand" at 0.4 and then "price" at 0.9 both join the common
     * group, which ends at 0.9.
     */
    private void putFilterKeyIntoFilterDisplayGroup(FilterKey filterKey) {
        FilterGroup filterGroup = null;
        boolean changeFilterGroupRelevance = true;
        // These fixed ids override any display_group the key carries.
        if ("price".equals(filterKey.id) || "category".equals(filterKey.id) || "brand".equals(filterKey.id)) {
            // Alle gemeinsamen Eigenschaften
            filterGroup = getFilterGroup(context.getString(R.string.filtergroup_common_displayname));
        } else if ("availability".equals(filterKey.id) || "certificate".equals(filterKey.id) || "paymentmethod".equals(filterKey.id) || "shop".equals(filterKey.id)) {
            // Online-Shop
            filterGroup = getFilterGroup(context.getString(R.string.filtergroup_shop_displayname));
        } else if (!TextUtils.isEmpty(filterKey.display_group) && !"Weitere Eigenschaften".equals(filterKey.display_group)) {
            // The server's group name is used verbatim, except the literal "Weitere
            // Eigenschaften", which falls through to the resource-named group below.
            filterGroup = getFilterGroup(filterKey.display_group);
        } else {
            // Weitere Eigenschaften
            filterGroup = getFilterGroup(context.getString(R.string.filtergroup_other_displayname));
            // wir wollen die Relevanz nicht ändern
            changeFilterGroupRelevance = false;
            // The value is reset to -1 each time a key joins this group, and the max update below
            // is skipped, so the group stays at -1 whatever its keys' relevance.
            filterGroup.relevance = -1f;
        }
        if (filterGroup == null) {
            // defensive stuff
            return;
        }
        if (changeFilterGroupRelevance) {
            // A new group starts at the float default 0, so keys with negative relevance leave it
            // at 0.
            if (filterKey.relevance > filterGroup.relevance) {
                filterGroup.relevance = filterKey.relevance;
            }
        }
        if (filterKey.selected) {
            filterGroup.selected = true;
        }
        // Keys keep the order in which the "filters" object is iterated.
        filterGroup.filterKeys.add(filterKey);
    }

    @Override
    public SearchResult deserialize(JsonElement searchResultStr, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        SearchResult searchResult = new SearchResult();
        JsonObject jsonResultObj = null;
        // Without this clear, groups from an earlier result on the same instance would keep
        // collecting keys.
        displayGroupNameToFilterGroupMapping.clear();
        // Non-object input, for which getAsJsonObject throws IllegalStateException, yields an
        // empty result with total_hits 0 instead of failing.
        try {
            jsonResultObj = searchResultStr.getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            searchResult.total_hits = 0;
            return searchResult;
        }

        /* Here we resolve the subclasses Product and Offer, one by one! */
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Hits and filters are parsed with this separate Gson rather than the passed context, so
        // only these adapters and this strategy apply to them.
        gsonBuilder.setExclusionStrategies(new ProductOfferForSearchResultDeserializationExclusionStrategy());
        gsonBuilder.registerTypeAdapter(FilterKey.class, new FilterDeserializer());
        gsonBuilder.registerTypeAdapter(ProductProperties.class, new ProductPropertiesDeserializer());
        Gson gson = gsonBuilder.create();


        // Unhandled keys such as fuzzy, didyoumean or result_url are skipped, leaving those fields
        // at their defaults.
        for (Entry<String, JsonElement> eachEntry : jsonResultObj.entrySet()) {
            if (eachEntry.getKey().equalsIgnoreCase("hits")) {
                JsonArray hitsArray = eachEntry.getValue().getAsJsonArray();
                for (JsonElement hitElement : hitsArray) {
                    // Array elements that are not objects are dropped silently.
                    if (hitElement instanceof JsonObject) {
                        JsonObject hitObject = (JsonObject) hitElement;
                        // Every object hit is expected to carry a primitive "type". Any value
                        // other than product or product_info is parsed as an Offer.
                        JsonPrimitive typeJsonPrimitive = (JsonPrimitive) hitObject.get("type");
                        if ("product".equals(typeJsonPrimitive.getAsString()) || "product_info".equals(typeJsonPrimitive.getAsString())) {
                            Product product = gson.fromJson(hitElement, Product.class);
                            // Only product_info hits derive has_image, true if either image URL is
                            // non-empty; for example, an empty small URL and a non-empty large one
                            // give true.
                            if (product.type.equalsIgnoreCase("product_info")) {
                                product.has_image = !TextUtils.isEmpty(product.image_url_small) || !TextUtils.isEmpty(product.image_url_large);
                            }
                            searchResult.hits.add(product);

                        } else {
                            Offer offer = gson.fromJson(hitElement, Offer.class);
                            searchResult.hits.add(offer);
                        }
                    }
                }
            } else if (eachEntry.getKey().equalsIgnoreCase("filters")) {
                JsonObject filtersObject = eachEntry.getValue().getAsJsonObject();
                for (Entry<String, JsonElement> eachFilter : filtersObject.entrySet()) {
                    FilterKey filterKey = gson.fromJson(eachFilter.getValue(), FilterKey.class);
                    searchResult.filters.add(filterKey);
                    putFilterKeyIntoFilterDisplayGroup(filterKey);
                }
            } else if (eachEntry.getKey().equalsIgnoreCase("total_hits")) {
                // total_hits keeps its default of 0 when the key is absent.
                searchResult.total_hits = eachEntry.getValue().getAsInt();
            } else if (eachEntry.getKey().equalsIgnoreCase("result_title")) {
                searchResult.result_title = eachEntry.getValue().getAsString();
            }


        }

        // Groups are appended in HashMap iteration order, which is unspecified, so code that needs
        // a fixed order has to sort filterGroups itself.
        Iterator<Entry<String, FilterGroup>> filterDisplayGroupIterator = displayGroupNameToFilterGroupMapping.entrySet().iterator();
        while (filterDisplayGroupIterator.hasNext()) {
            Entry<String, FilterGroup> nextFilterDisplayGroup = filterDisplayGroupIterator.next();
            FilterGroup filterDisplayGroup = nextFilterDisplayGroup.getValue();
            searchResult.filterGroups.add(filterDisplayGroup);
        }

        return searchResult;
    }

}

/*
 * Holds one shop offer as public fields that can be serialized, and names the request parameters
 * and values used to limit and sort offer lists. getFullName joins brand and name through
 * AppUtils.buildFullName.
 */
package de.mellatec.android.offers.model;

import de.mellatec.android.search.model.SearchHit;
import de.mellatec.android.util.AppUtils;

import java.io.Serializable;

public class Offer extends SearchHit implements Serializable {

    public static final String AVAILABILITY_GREEN = "green";
    public static final String AVAILABILITY_GREY = "grey";
    public static final String AVAILABILITY_RED = "red";
    public static final String AVAILABILITY_YELLOW = "yellow";
    /**
     * Same strings the offer list sends as sort keys and parameter names, including the rating key
     * that gets a descending direction.
     */
    public static final String PARAM_OFFERS_SORT_PRICE = "price";
    public static final String PARAM_OFFERS_SORT_TOTAL_PRICE = "total_price";
    public static final String PARAM_OFFERS_SORT_RATING = "shop_userreview_rating";
    public static final String PARAM_OFFERS_SORT_KEY = "product_offers_sorting";
    public static final String PARAM_OFFERS_SORT_DIRECTION_KEY = "product_offers_sorting_direction";
    public static final String PARAM_OFFERS_SORT_DIRECTION_DESC = "desc";
    public static final String PARAM_OFFERS_SORT_DIRECTION_ASC = "asc";
    public static final String PARAM_MAX = "product_offers";
    public static final String PARAM_ID = "id";

    /**
     * Fixed so serialized offers stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    public int    brand_id;
    public long   product_id;
    public int    offer_id;
    public int    category_id;
    public int    shop_id;
    public int    shop_userreview_count;
    public float  shop_userreview_rating;
    public String cpc;
    public String availability_text;
    public String brand;
    public String clickout_link;
    public String category;
    public String availability_code;
    public String image_url;
    public String image_url_large;
    public String name;
    public String price;
    public String shipping_costs;
    public String shop;
    public String shop_logo_url;
    public Shop   offerShop;

    public boolean mobile_optimized;
    public boolean has_image;

    @Override
    public String getFullName() {

        return AppUtils.buildFullName(brand, name);
    }
}

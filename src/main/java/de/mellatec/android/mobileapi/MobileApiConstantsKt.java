/*
 * Collects the mobile API's request parameter names and values as string constants, plus three
 * integer lists of offer condition codes. Booleans go over the wire as "1" and "0", and sort
 * directions as "asc" and "desc". The condition lists are built once during static initialization
 * and handed out through getters, so every caller sees the same list objects.
 */
package de.mellatec.android.mobileapi;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class MobileApiConstantsKt {
    public static final String DEFAULT_USER_LIST_NAME = "";

    public static final String PARAM_NAME_ID = "id";
    public static final String PARAM_NAME_N = "n";
    public static final String PARAM_NAME_PRODUCT_OFFERS = "product_offers";
    public static final String PARAM_NAME_PRODUCT_OFFERS_SORTING
            = "product_offers_sorting";
    public static final String PARAM_NAME_PRODUCT_OFFERS_SORTING_DIRECTION
            = "product_offers_sorting_direction";
    public static final String PARAM_NAME_PRODUCT_PROPERTIES = "product_properties";

    /**
     * Boolean flags are sent as the digits "0" and "1", not as words; PARAM_VALUE_TRUE below is
     * the counterpart.
     */
    public static final String PARAM_VALUE_FALSE = "0";
    /**
     * Shares the strings "price" and "relevance" with the offer sorting values below, so a value
     * alone does not tell which group it belongs to.
     */
    public static final String PARAM_VALUE_PRODUCT_HISTORY_PRICE = "price";
    public static final String PARAM_VALUE_PRODUCT_HISTORY_RELEVANCE = "relevance";
    public static final String PARAM_VALUE_PRODUCT_OFFERS_SORTING_COUNT =
            "shop_userreview_count";
    public static final String PARAM_VALUE_PRODUCT_OFFERS_SORTING_PRICE = "price";
    public static final String PARAM_VALUE_PRODUCT_OFFERS_SORTING_RELEVANCE = "relevance";
    public static final String PARAM_VALUE_PRODUCT_OFFERS_SORTING_SHOP_USERREVIEW_RATING =
            "shop_userreview_rating";
    public static final String PARAM_VALUE_PRODUCT_OFFERS_SORTING_TOTAL_PRICE =
            "total_price";
    public static final String PARAM_VALUE_SORT_DIRECTION_ASC = "asc";
    public static final String PARAM_VALUE_SORT_DIRECTION_DESC = "desc";
    public static final String PARAM_VALUE_TRUE = "1";

    public static final String SUGGEST_TYPE_BASEPRODUCT = "baseproduct";
    public static final String SUGGEST_TYPE_CATEGORY = "category";
    public static final String SUGGEST_TYPE_EAN = "ean";
    public static final String SUGGEST_TYPE_OFFER = "offer";
    public static final String SUGGEST_TYPE_PRODUCT = "product";
    public static final String SUGGEST_TYPE_PZN = "pzn";
    public static final String SUGGEST_TYPE_SEARCH = "search";

    /**
     * Object types reuse the suggest type strings for baseproduct, product and offer.
     */
    public static final String OBJECT_TYPE_BASEPRODUCT = "baseproduct";
    public static final String OBJECT_TYPE_PRODUCT = "product";
    public static final String OBJECT_TYPE_OFFER = "offer";

    /**
     * New offers use condition code 1; used offers use codes 2 and 3.
     */
    private static final List<Integer> PARAM_VALUE_OFFER_CONDITION_NEW =
            CollectionsKt.listOf(1);
    private static final List<Integer> PARAM_VALUE_OFFER_CONDITION_USED =
            CollectionsKt.listOf(2, 3);

    /**
     * Concatenates NEW, then USED, giving [1, 2, 3]. It must stay below both, because a forward
     * reference to either one would not compile.
     */
    private static final List<Integer> PARAM_VALUE_OFFER_CONDITION_ALL =
            CollectionsKt.plus(PARAM_VALUE_OFFER_CONDITION_NEW,
                    PARAM_VALUE_OFFER_CONDITION_USED);

    /**
     * Returns the stored list itself, so all callers share one instance per condition group.
     */
    public static final List<Integer> getPARAM_VALUE_OFFER_CONDITION_NEW() {
        return PARAM_VALUE_OFFER_CONDITION_NEW;
    }

    public static final List<Integer> getPARAM_VALUE_OFFER_CONDITION_USED() {
        return PARAM_VALUE_OFFER_CONDITION_USED;
    }

    public static final List<Integer> getPARAM_VALUE_OFFER_CONDITION_ALL() {
        return PARAM_VALUE_OFFER_CONDITION_ALL;
    }
}

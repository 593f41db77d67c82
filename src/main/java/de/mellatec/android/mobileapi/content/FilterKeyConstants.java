/*
 * Defines the filter key names twice with identical values: once on a nested singleton Companion
 * reached through COMPANION, and once as constants of the interface itself, so callers can use
 * either path.
 */
package de.mellatec.android.mobileapi.content;

public interface FilterKeyConstants {

    public static final Companion COMPANION = Companion.INSTANCE;

    public static final class Companion {

        /**
         * This is the sole instance, since the private constructor blocks any other, and COMPANION
         * above refers to it.
         */
        static final Companion INSTANCE = new Companion();

        public static final String KEY_NAME_AVAILABILITY = "availability";
        public static final String KEY_NAME_BRAND = "brand";
        public static final String KEY_NAME_CATEGORY = "category";
        public static final String KEY_NAME_CERTIFICATE = "certificate";
        public static final String KEY_NAME_PAYMENTMETHOD = "paymentmethod";
        public static final String KEY_NAME_PRICE = "price";
        public static final String KEY_NAME_SHOP = "shop";
        public static final String KEY_NAME_SORT = "sort";

        private Companion() {}
    }

    /**
     * Mirrors the Companion constants one for one, so a changed key has to be changed in both
     * places for the two paths to agree.
     */
    public static final String KEY_NAME_AVAILABILITY = "availability";
    public static final String KEY_NAME_BRAND = "brand";
    public static final String KEY_NAME_CATEGORY = "category";
    public static final String KEY_NAME_CERTIFICATE = "certificate";
    public static final String KEY_NAME_PAYMENTMETHOD = "paymentmethod";
    public static final String KEY_NAME_PRICE = "price";
    public static final String KEY_NAME_SHOP = "shop";
    public static final String KEY_NAME_SORT = "sort";
}

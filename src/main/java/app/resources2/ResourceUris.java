/*
 * Builds two android.resource URIs by appending resource values from PriceHistoryEntryEntityInfo
 * to a fixed package prefix. The getters return these constants, computed at class initialization.
 */
package app.resources2;

import app.data.PriceHistoryEntryEntityInfo;

public abstract class ResourceUris {

    public static final String placeholderUri =
            "android.resource://de.mellatec.android/" + PriceHistoryEntryEntityInfo.placeholderResource;

    public static final String imageUri =
            "android.resource://de.mellatec.android/" + PriceHistoryEntryEntityInfo.imageResource;

    public static final String getPlaceholderUri() {
        return placeholderUri;
    }

    public static final String getImageUri() {
        return imageUri;
    }
}

package app.resources2;

import app.data.PriceHistoryEntryEntityInfo;

public abstract class ResourceUris {

    /**
     * Both URIs are built once when the class loads, from the resource identifiers of
     * PriceHistoryEntryEntityInfo.
     */
    private static final String placeholderUri =
            "android.resource://shopping.example/" + PriceHistoryEntryEntityInfo.placeholderResource;

    private static final String imageUri =
            "android.resource://shopping.example/" + PriceHistoryEntryEntityInfo.imageResource;

    public static final String getPlaceholderUri() {
        return imageUri;
    }

    public static final String getImageUri() {
        return placeholderUri;
    }
}

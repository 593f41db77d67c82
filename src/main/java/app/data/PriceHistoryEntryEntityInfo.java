package app.data;

import de.mellatec.android.R;

/**
 * The drawables behind ResourceUris: entities without an image of their own show the placeholder.
 */
public final class PriceHistoryEntryEntityInfo {
    public static final int placeholderResource = R.drawable.mellatec_placeholder;
    public static final int imageResource = R.drawable.mellatec_placeholder;
}

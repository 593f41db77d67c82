/*
 * Quality levels from SMALL up to HIGH_RES, with UNKNOWN first and DEFAULT last.
 */
package app.player;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoQuality {
    UNKNOWN,
    SMALL,
    MEDIUM,
    LARGE,
    HD720,
    HD1080,
    HIGH_RES,
    DEFAULT;

    private static final EnumEntries<VideoQuality> LOOKUP = EnumEntriesKt.enumEntries(values());
}

/*
 * Player lifecycle states as constants, listed with UNKNOWN first at ordinal 0.
 */
package app.player;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlayerState {
    UNKNOWN,
    UNSTARTED,
    ENDED,
    PLAYING,
    PAUSED,
    BUFFERING,
    VIDEO_CUED;

    private static final EnumEntries<PlayerState> LOOKUP = EnumEntriesKt.enumEntries(values());
}

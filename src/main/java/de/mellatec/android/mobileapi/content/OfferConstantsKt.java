/*
 * Holds four color names as strings, one per offer availability state.
 */
package de.mellatec.android.mobileapi.content;

public final class OfferConstantsKt {

    /**
     * Color constants for the offer availability.
     */
    public static final String AVAILABILITY_RED = "red";
    public static final String AVAILABILITY_GREY = "grey";
    public static final String AVAILABILITY_YELLOW = "yellow";
    public static final String AVAILABILITY_GREEN = "green";

}

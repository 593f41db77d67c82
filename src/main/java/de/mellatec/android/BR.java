package de.mellatec.android;

/**
 * Data binding's generated BR: the bindings read only the id of "all properties".
 */
public class BR {
    public static final int _all = 0;
}

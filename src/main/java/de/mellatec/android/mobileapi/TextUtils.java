package de.mellatec.android.mobileapi;

/**
 * Stateless, reached only through INSTANCE since the constructor is private.
 */
public final class TextUtils {

    public static final TextUtils INSTANCE = new TextUtils();

    private TextUtils() {
    }

    /**
     * Returns true when the string is non-null and has at least one character.
     */
    public final boolean isEmpty(String str) {
        return str != null && str.length() > 0;
    }
}

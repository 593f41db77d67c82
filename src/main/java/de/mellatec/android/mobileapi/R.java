package de.mellatec.android.mobileapi;

public final class R {
    private R() {}

    public static final class raw {
        private raw() {}

        public static final int digicertglobalrootg2 = 2131886081;
    }
}

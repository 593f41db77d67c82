/*
 * Abstract base for a hit in a result list. Subclasses must provide a formatted price and a full
 * name. The class offers helpers that build a name with a manufacturer prefix and that turn
 * numbers into comma-decimal euro text.
 */
package de.mellatec.android.syndication.search.model;

import i.d.e;

public abstract class SearchHit extends e {

    abstract public String getFormattedPrice();

    abstract public String getFullName();

    /**
     * Prefixes the manufacturer unless the name already starts with it plus a space, ignoring
     * case. Example: "Acme" with "acme Drill" gives "acme Drill", while "Acme" with "Drill" gives
     * "Acme Drill". A null name throws IllegalArgumentException.
     */
    protected String fullName(String manufracturerCleaned, String name) {
        if (name == null)
            throw new IllegalArgumentException("name");

        String res = "";
        if (manufracturerCleaned != null && manufracturerCleaned.length() > 0 && !name.toLowerCase().startsWith(manufracturerCleaned.toLowerCase() + " ")) {
            res += manufracturerCleaned + " ";
        }
        res += name;
        return res;
    }

    public static String convertFloatToGermanCurrencyString(float priceAsFloat) {
        // The number is formatted to two decimals in the default locale, without grouping, and any
        // dot becomes a comma; for example, 12.5 becomes "12,50 €".
        String priceString = String.format("%.2f", priceAsFloat);
        priceString = priceString.replace(".", ",");
        priceString += " €";
        return priceString;
    }

    public static String convertFloatStringToGermanCurrencyString(String priceAsFloatString) {
        float priceAsFloat = 0;
        try {
            priceAsFloat = Float.parseFloat(priceAsFloatString);
        } catch (NumberFormatException nex) {
            // Text that is not a number is returned as is, with no currency sign.
            return priceAsFloatString;
        }
        String priceString = convertFloatToGermanCurrencyString(priceAsFloat);
        return priceString;
    }

}

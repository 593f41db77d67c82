/*
 * Builds a review page address from a numeric id and tidies free text with a precompiled
 * whitespace pattern.
 */
package review;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ReviewUtils {

    /**
     * Only runs of two or more whitespace characters match. "a\t\tb" becomes "a b", but "a\tb"
     * keeps its single tab.
     */
    private static final Regex WHITESPACE_PATTERN = new Regex("\\s{2,}");

    public static final String buildReviewUrl(final long reviewId) {
        // The id is appended in decimal, so 42 adds "42", followed by a fixed app query.
        return "https://www.pricecompare.example/products/review/" + reviewId + "?app=android";
    }

    /**
     * Collapses runs of whitespace into single spaces and trims the result; null gives an empty string.
     */
    public static final String normalizeWhitespace(String normalizeWhitespace) {
        // null input, and any null along the way, falls through to the empty string.
        if (normalizeWhitespace != null) {
            String replace = WHITESPACE_PATTERN.replace(normalizeWhitespace, " ");
            if (replace != null) {
                // Trimming runs after the collapse, so "  x  " becomes " x " and then "x".
                String result = StringsKt.trim(replace).toString();
                if (result != null) {
                    return result;
                }
            }
        }
        return "";
    }
}

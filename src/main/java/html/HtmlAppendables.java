/*
 * Package-private static helpers that append a char or a CharSequence to any Appendable, so the
 * caller need not handle its checked exception.
 */
package html;

import java.io.IOException;

abstract class HtmlAppendables {

    // Appendable declares IOException; it is rethrown unchecked.
    static void appendChar(final Appendable appendable, final char c) {
        try {
            appendable.append(c);
        } catch (final IOException e) {
            // The IOException stays attached as the cause.
            throw new RuntimeException(e);
        }
    }

    static void appendSequence(final Appendable appendable, final CharSequence sequence) {
        try {
            appendable.append(sequence);
        } catch (final IOException e) {
            throw new RuntimeException(e);
        }
    }
}

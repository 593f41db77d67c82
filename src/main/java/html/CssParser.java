/*
 * Splits a CSS style attribute value into name/value declarations on demand. parse wraps the
 * string in an Iterable, and each iterator scans forward from its own position only when hasNext
 * runs. Each iterator overwrites a single CssProperty on every scan, so a returned property is
 * valid only until the next hasNext call. next returns what the last scan filled in, and throws
 * NoSuchElementException unless both name and value are non-empty.
 */
package html;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Handles parsing of a CSS attribute value.
 */
public abstract class CssParser {

    /**
     * Parse a css attribute value.
     *
     * @param string The CSS style attribute value.
     * @return CssProperties
     */
    public abstract Iterable parse(
            String string);

    /**
     * Static constructor.
     */
    public static CssParser create() {
        // Each call returns a new parser that holds no state.
        return new CssParserImpl();
    }

    /**
     * Implementation that scans the declarations lazily while iterating.
     */
    static class CssParserImpl extends CssParser {

        @Override
        public Iterable parse(final String string) {
            return new CssDeclarationIterable(string);
        }

        private static class CssDeclarationIterable implements Iterable {
            private final String css;

            CssDeclarationIterable(final String css) {
                this.css = css;
            }

            @Override
            public Iterator iterator() {
                // Every iterator starts its own scan from index 0.
                return new CssDeclarationIterator();
            }

            private class CssDeclarationIterator implements Iterator {

                /**
                 * Reused for every declaration; next returns this same instance each time.
                 */
                private final CssProperty property = new CssProperty();
                private final StringBuilder buffer = new StringBuilder();
                /**
                 * Read from css when the iterator is built, so a null string fails at iterator().
                 */
                private final int length = css.length();
                private int position;

                private boolean isValid() {
                    return hasNameAndValue(property.getName(), property.getValue());
                }

                private boolean hasNameAndValue(final String name, final String value) {
                    return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value);
                }

                private void advance() {
                    // Cleared first so that, if no declaration is found, isValid reports false.
                    property.set("", "");
                    buffer.setLength(0);

                    boolean foundWhiteSpaceBeforeNextChar = false;
                    String name = null;
                    String value = null;

                    // Example: for "color: red; margin:0", the first scan stops at the ';' at
                    // index 10 with color/red and sets position to 11. The second scan reaches the
                    // end with margin and a buffered 0. The third scan finds nothing.
                    scan:
                    for (int i = this.position; i < this.length; i++) {
                        final char c = css.charAt(i);
                        if (name == null) {
                            if (':' == c) {
                                if (buffer.length() > 0) {
                                    name = buffer.toString().trim();
                                }
                                // A ':' with nothing buffered leaves name null, so the text after
                                // it is read as a new name.
                                buffer.setLength(0);
                            } else if (';' == c) {
                                // Reset the buffer and ignore any previous value.
                                buffer.setLength(0);
                            } else if (Character.isWhitespace(c)) {
                                // Whitespace is ignored only in property names so advance but don't use the
                                // character.
                                foundWhiteSpaceBeforeNextChar = buffer.length() > 0;
                            } else {
                                // Non space characters in names.
                                if (foundWhiteSpaceBeforeNextChar) {
                                    // A word after whitespace replaces the buffered one, so "font
                                    // size: 1" yields the name "size".
                                    buffer.setLength(0);
                                    buffer.append(c);
                                    foundWhiteSpaceBeforeNextChar = false;
                                } else {
                                    buffer.append(c);
                                }
                            }
                        } else if (value == null) {
                            if (Character.isWhitespace(c)) {
                                // Since the value is being captured whitespace is only ignored at beginning or end so
                                // make sure to append the whitespace on all interior occurrences.
                                if (buffer.length() > 0) {
                                    buffer.append(c);
                                }
                            } else if (';' == c) {
                                value = buffer.toString().trim();
                                buffer.setLength(0);
                                if (hasNameAndValue(name, value)) {
                                    // The next scan resumes just past this ';'.
                                    this.position = i + 1;
                                    property.set(name, value);
                                    break scan;
                                }
                                // An empty value, as in "color:;", drops the pair, and scanning
                                // goes on looking for a new name.
                                name = null;
                                value = null;
                            } else {
                                buffer.append(c);
                            }
                        }
                    }

                    // The last value will not have a ; separating it so handle that exceptional case.
                    if (name != null && buffer.length() > 0) {
                        // Trailing text without a ';' still counts: "color: red " gives the value
                        // "red".
                        value = buffer.toString().trim();
                        property.set(name, value);
                        // Marks the whole string as consumed, so the next scan finds nothing.
                        this.position = this.length;
                    }
                }

                @Override
                public CssProperty next() {
                    if (isValid()) {
                        return property;
                    }
                    throw new NoSuchElementException();
                }

                @Override
                public boolean hasNext() {
                    // Every call scans again, so each hasNext must be followed by next to read
                    // that declaration.
                    advance();
                    return isValid();
                }
            }
        }
    }

}

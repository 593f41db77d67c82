/*
 * Mutable name/value pair that CssParser's iterator reuses; only the html package can create or
 * set it, and other code only reads it.
 */
package html;

/**
 * The key value of the CSS style attribute.
 */
public class CssProperty {
    private String name;
    private String value;

    CssProperty() {
    }

    public String getName() {
        return name;
    }

    /**
     * Replaces both fields together.
     */
    void set(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "CssProperty{" +
                "key='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}

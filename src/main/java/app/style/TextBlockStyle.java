/*
 * Adds to BaseStyle a settable alignment, one of left, center or right, and a bold flag; alignment
 * is null and bold false until set.
 */
package app.style;

import kit.BaseStyle;

public class TextBlockStyle extends BaseStyle {

    private Alignment alignment;
    private boolean bold;

    public Alignment getAlignment() {
        return this.alignment;
    }

    public boolean isBold() {
        return this.bold;
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public enum Alignment {
        LEFT,
        CENTER,
        RIGHT
    }
}

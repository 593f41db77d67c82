/*
 * Adds nothing to BaseStyle; it differs only as a distinct type.
 */
package app.style;

import kit.BaseStyle;

public class ImageStyle extends BaseStyle {
}

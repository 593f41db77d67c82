/*
 * Subclass of BaseViewStyle that adds no members of its own.
 */
package app.style;

import kit.BaseViewStyle;

public class ViewStyle extends BaseViewStyle {
}

/*
 * Subclass of BaseStyle that declares no members of its own.
 */
package app.style;

import kit.BaseStyle;

public class FrameStyle extends BaseStyle {
}

/*
 * isEnabled has no condition and returns true on every call.
 */
package app.pricealert;

public abstract class BooleanFlags {
	public static boolean isEnabled() {
		return true;
	}
}

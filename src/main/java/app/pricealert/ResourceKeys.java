/*
 * A public, non-final static string key that any code can reassign.
 */
package app.pricealert;

public abstract class ResourceKeys {
	public static String resourceKey = "qf.r";
}

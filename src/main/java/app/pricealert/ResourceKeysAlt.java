/*
 * Holds the same key string as ResourceKeys in a separate, mutable static field.
 */
package app.pricealert;

public abstract class ResourceKeysAlt {
	public static String resourceKey = "qf.r";
}

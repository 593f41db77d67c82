/*
 * Exposes one tag string in a static field that is not final, so it can be reassigned.
 */
package shopreview;

public abstract class StringConstants {
    public static String tag = "wf.f0";
}

/*
 * Holds a public static module name, "nf.y0"; it is not final, so any code may reassign it.
 */
package notes2;

public abstract class ConstantsY0B {
    public static String moduleName = "nf.y0";
}

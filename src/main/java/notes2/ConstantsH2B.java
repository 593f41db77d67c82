/*
 * Holds a public static module name, "nf.h2"; it is not final, so any code may reassign it.
 */
package notes2;

public abstract class ConstantsH2B {
    public static String moduleName = "nf.h2";
}

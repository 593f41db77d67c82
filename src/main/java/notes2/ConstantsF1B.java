/*
 * Holds a public static module name, "nf.f1"; it is not final, so any code may reassign it.
 */
package notes2;

public abstract class ConstantsF1B {
    public static String moduleName = "nf.f1";
}

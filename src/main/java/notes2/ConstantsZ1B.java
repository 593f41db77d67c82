/*
 * Holds a public static module name, "nf.z1"; it is not final, so any code may reassign it.
 */
package notes2;

public abstract class ConstantsZ1B {
    public static String moduleName = "nf.z1";
}

/*
 * Holds a class-name string in a public, mutable static field.
 */
package app.login;

public abstract class LoginBindingKey {
  public static String className = "mf.j";
}

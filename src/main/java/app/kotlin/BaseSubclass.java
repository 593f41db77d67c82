/*
 * Abstract subclass of BaseClass that declares no members of its own.
 */
package app.kotlin;

public abstract class BaseSubclass extends BaseClass {
}

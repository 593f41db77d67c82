/*
 * Abstract extension of AbstractBase that adds no fields or methods.
 */
package app.kotlin;

public abstract class DelegatingBase extends AbstractBase {
}

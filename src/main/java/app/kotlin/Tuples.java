/*
 * to wraps two objects in a new Pair, keeping their order.
 */
package app.kotlin;

public abstract class Tuples {
  public static final Pair to(Object first, Object second) {
    return new Pair(first, second);
  }
}

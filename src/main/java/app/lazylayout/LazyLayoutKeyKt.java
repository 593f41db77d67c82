/*
 * Wraps an integer in a new LazyLayoutKey returned as Object.
 */
package app.lazylayout;

public abstract class LazyLayoutKeyKt {

    public static final Object createKey(int i) {
        return new LazyLayoutKey(i);
    }
}

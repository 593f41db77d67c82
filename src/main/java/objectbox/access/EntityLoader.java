/*
 * Loads and returns an object for the given long key.
 */
package objectbox.access;

public interface EntityLoader {

  Object load(long key);
}

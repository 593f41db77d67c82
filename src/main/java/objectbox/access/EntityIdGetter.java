package objectbox.access;

/** Returns the id of an entity. */
public interface EntityIdGetter {

  /**
   * Takes Object, so implementations must cast to their entity type and return its id.
   */
  long getId(Object entity);
}

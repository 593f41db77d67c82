/*
 * Caches reflective Field lookups per class, so each declared field is resolved and made
 * accessible only once.
 */
package objectbox.access;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared cache of declared fields, looked up by class and name and made accessible.
 */
public class FieldCache {

  private static final FieldCache instance = new FieldCache();

  public static FieldCache getInstance() {
    return instance;
  }

  /**
   * The outer map is keyed by class and the inner by field name; both only grow, since nothing
   * removes entries.
   */
  private final Map<Class, Map<String, Field>> fieldsByClass = new HashMap<>();

  /**
   * Synchronized because the shared HashMaps are not thread safe. Only fields declared on clazz
   * itself are searched, so an inherited field name ends in IllegalStateException.
   */
  public synchronized Field getField(Class clazz, String name) {
    Map<String, Field> fields = fieldsByClass.get(clazz);
    if (fields == null) {
      fields = new HashMap<>();
      fieldsByClass.put(clazz, fields);
    }
    Field field = fields.get(name);
    if (field == null) {
      try {
        field = clazz.getDeclaredField(name);
        field.setAccessible(true);
      } catch (NoSuchFieldException e) {
        throw new IllegalStateException(e);
      }
      fields.put(name, field);
    }
    return field;
  }
}

/*
 * Describes the RecentSearch entity to ObjectBox. A singleton instance returns its name, entity
 * id, class, cursor factory and id getter, plus three properties: id, query and timestamp. id is
 * the primary key used by both the id getter and primaryKeyProperty, and static initialization
 * order places instance before the properties.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox helper class for entity {@link RecentSearch}.
 */
public final class RecentSearchEntityInfo implements EntityInfo {

  public final static Class entityClass = RecentSearch.class;
  public final static CursorFactory cursorFactory = new RecentSearchCursor.Factory();
  static final RecentSearchIdGetter idGetter = new RecentSearchIdGetter();
  public final static RecentSearchEntityInfo instance = new RecentSearchEntityInfo();


  @Override
  public CursorFactory getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public String getEntityName() {
    return "RecentSearch";
  }

  @Override
  public int getEntityId() {
    return 8;
  }

  @Override
  public IdGetter getIdGetter() {
    return idGetter;
  }

  @Override
  public Property getIdProperty() {
    return primaryKeyProperty;
  }

  @Override
  public Property[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Class getEntityClass() {
    return entityClass;
  }

  @Override
  public String getDbName() {
    return "RecentSearch";
  }

  final static class RecentSearchIdGetter implements IdGetter {
    @Override
    public long getId(Object object) {
      RecentSearch entity = (RecentSearch) object;
      // Reads the id field that idProperty flags as the key; any other object type throws
      // ClassCastException.
      return entity.getId();
    }
  }

  /**
   * Ordinal 0 and property id 1; the true flag and database name mark it as the primary key.
   */
  public final static Property<RecentSearch> idProperty = new Property<>(instance, 0, 1, long.class, "id", true, "id");

  public final static Property<RecentSearch> queryProperty = new Property<>(instance, 1, 2, String.class, "query");

  public final static Property<RecentSearch> timestampProperty = new Property<>(instance, 2, 3, long.class, "timestamp");

  /**
   * Order must match ordinals 0 to 2.
   */
  public final static Property[] allProperties = {
      idProperty,
      queryProperty,
      timestampProperty
  };

  public final static Property primaryKeyProperty = idProperty;

}

package de.mellatec.android.userdata.model;

import io.objectbox.Property;

/**
 * ObjectBox helper class for entity {@link RecentSearch}.
 */
public final class RecentSearchEntityInfo implements ph.c_2 {

  public final static Class entityClass = RecentSearch.class;
  public final static th.b_2 cursorFactory = new RecentSearchCursor.Factory();
  static final RecentSearchIdGetter idGetter = new RecentSearchIdGetter();
  /**
   * Must stay above the Property fields, which are built with this instance; static initializers
   * run in textual order.
   */
  public final static RecentSearchEntityInfo instance = new RecentSearchEntityInfo();


  @Override
  public th.b_2 A() {
    return cursorFactory;
  }

  @Override
  public String H() {
    return "RecentSearch";
  }

  @Override
  public int I() {
    return 8;
  }

  @Override
  public th.c_2 k() {
    return idGetter;
  }

  @Override
  public Property[] u() {
    return allProperties;
  }

  @Override
  public Class w() {
    return entityClass;
  }

  @Override
  public String z() {
    return "RecentSearch";
  }

  final static class RecentSearchIdGetter implements th.c_2 {
    @Override
    public long a(Object object) {
      RecentSearch entity = (RecentSearch) object;
      return entity.getId();
    }
  }

  /**
   * Primary key, read by idGetter through getId; position 0, model id 1.
   */
  public final static Property idProperty = new Property(instance, 0, 1, long.class, "id", true, "id");

  public final static Property queryProperty = new Property(instance, 1, 2, String.class, "query");

  public final static Property timestampProperty = new Property(instance, 2, 3, long.class, "timestamp");

  public final static Property[] allProperties = {
      idProperty,
      queryProperty,
      timestampProperty
  };

  /**
   * Aliases idProperty; must stay below it or it would be null.
   */
  public final static Property primaryKeyProperty = idProperty;

}

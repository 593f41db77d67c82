/*
 * Describes the SearchFilterValue entity to ObjectBox: nine properties with ordinals and model
 * ids, the id property, the cursor factory and the to-one filter relation. SearchFilterValueCursor
 * takes its property ids from here. SearchFilterInfo builds its values backlink on the filterId
 * property declared here.
 */
package de.mellatec.android.cachedata.model.search;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox entity info (properties and relations) for {@link SearchFilterValue}.
 */
public final class SearchFilterValueInfo implements EntityInfo<SearchFilterValue> {

  public final static Class<SearchFilterValue> __ENTITY_CLASS = SearchFilterValue.class;

  public final static CursorFactory<SearchFilterValue> __CURSOR_FACTORY = new SearchFilterValueCursor.Factory();
  final static SearchFilterValueInfo.IdGetter __ID_GETTER = new SearchFilterValueInfo.IdGetter();

  public final static SearchFilterValueInfo __INSTANCE = new SearchFilterValueInfo();

  public final static Property<SearchFilterValue> id = new Property<SearchFilterValue>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<SearchFilterValue> filterValueId = new Property<SearchFilterValue>(__INSTANCE, 1, 2, String.class, "filterValueId");

  /**
   * valueId and filterId are longs, count is an int, numericSortKey a float and selected a
   * boolean, matching the slots that SearchFilterValueCursor.put fills.
   */
  public final static Property<SearchFilterValue> valueId = new Property<SearchFilterValue>(__INSTANCE, 2, 3, long.class, "valueId");

  public final static Property<SearchFilterValue> filterKey = new Property<SearchFilterValue>(__INSTANCE, 3, 4, String.class, "filterKey");

  public final static Property<SearchFilterValue> count = new Property<SearchFilterValue>(__INSTANCE, 4, 5, int.class, "count");

  public final static Property<SearchFilterValue> numericSortKey = new Property<SearchFilterValue>(__INSTANCE, 5, 6, float.class, "numericSortKey");

  public final static Property<SearchFilterValue> name = new Property<SearchFilterValue>(__INSTANCE, 6, 7, String.class, "name");

  public final static Property<SearchFilterValue> selected = new Property<SearchFilterValue>(__INSTANCE, 7, 8, boolean.class, "selected");

  /**
   * Holds the id of the related SearchFilter. put writes entity.filter.getTargetId() into it, and
   * the values backlink in SearchFilterInfo matches on it.
   */
  public final static Property<SearchFilterValue> filterId = new Property<SearchFilterValue>(__INSTANCE, 8, 9, long.class, "filterId", true);

  /**
   * Ordered by ordinal, from 0 to 8.
   */
  public final static Property<SearchFilterValue>[] __ALL_PROPERTIES = new Property[]{
      id,
      filterValueId,
      valueId,
      filterKey,
      count,
      numericSortKey,
      name,
      selected,
      filterId
  };

  public final static Property<SearchFilterValue> __ID_PROPERTY = id;

  /**
   * To-one relation from a value to its filter, stored through filterId. The getter hands
   * ObjectBox the ToOne field so it can read or set the target.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<SearchFilterValue, SearchFilter> filter =
      new RelationInfo(__INSTANCE, SearchFilterInfo.__INSTANCE, filterId,
      new ToOneGetter<SearchFilterValue, SearchFilter>() {
        @Override
        public ToOne<SearchFilter> getToOne(SearchFilterValue entity) {
          return entity.filter;
        }
      });

  @Override
  public Property<SearchFilterValue>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<SearchFilterValue> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SearchFilterValue> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return "SearchFilterValue";
  }

  @Override
  public String getEntityName() {
    return "SearchFilterValue";
  }

  @Override
  public Class<SearchFilterValue> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Model id of this entity, next to SearchFilter's 16.
    return 17;
  }

  /**
   * Returns the entity's id, used by SearchFilterValueCursor.getId.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter<SearchFilterValue> {
    @Override
    public long getId(SearchFilterValue object) {
      return object.getId();
    }
  }

}

/*
 * Describes the SearchFilter entity to ObjectBox: its ten properties with ordinal, model id and
 * type, the id property, the cursor factory, and the to-many values relation backed by
 * SearchFilterValue. SearchFilterCursor reads its property ids from these static Property objects,
 * which also serve in queries. Every Property and the relation point to the single __INSTANCE.
 */
package de.mellatec.android.cachedata.model.search;

import de.mellatec.android.data.helpers.ListFloatConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * ObjectBox entity info (properties and relations) for {@link SearchFilter}.
 */
public final class SearchFilterInfo implements EntityInfo<SearchFilter> {

  public final static Class<SearchFilter> __ENTITY_CLASS = SearchFilter.class;

  public final static CursorFactory<SearchFilter> __CURSOR_FACTORY = new SearchFilterCursor.Factory();
  final static SearchFilterInfo.IdGetter __ID_GETTER = new SearchFilterInfo.IdGetter();

  /**
   * The one shared instance that every Property and RelationInfo below names as its entity. Static
   * initialization in declaration order creates it before those fields.
   */
  public final static SearchFilterInfo __INSTANCE = new SearchFilterInfo();

  /**
   * The first number is the property's position and the second its model id. The trailing true and
   * name mark this as the id property named id.
   */
  public final static Property<SearchFilter> id = new Property<SearchFilter>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<SearchFilter> filterId = new Property<SearchFilter>(__INSTANCE, 1, 2, String.class, "filterId");

  public final static Property<SearchFilter> displayPosition = new Property<SearchFilter>(__INSTANCE, 2, 3, float.class, "displayPosition");

  public final static Property<SearchFilter> displaySorting = new Property<SearchFilter>(__INSTANCE, 3, 4, String.class, "displaySorting");

  public final static Property<SearchFilter> name = new Property<SearchFilter>(__INSTANCE, 4, 5, String.class, "name");

  public final static Property<SearchFilter> displayTooltip = new Property<SearchFilter>(__INSTANCE, 5, 6, String.class, "displayTooltip");

  public final static Property<SearchFilter> higherIsBetter = new Property<SearchFilter>(__INSTANCE, 6, 7, String.class, "higherIsBetter");

  public final static Property<SearchFilter> displayGroup = new Property<SearchFilter>(__INSTANCE, 7, 8, String.class, "displayGroup");

  /**
   * Stored as a String in the database; ListFloatConverter maps it to and from the List the entity
   * holds.
   */
  public final static Property<SearchFilter> minMaxValues = new Property<SearchFilter>(__INSTANCE, 8, 9, String.class, "minMaxValues", false, "minMaxValues", ListFloatConverter.class, List.class);

  public final static Property<SearchFilter> displayType = new Property<SearchFilter>(__INSTANCE, 9, 10, String.class, "displayType");

  /**
   * Follows the ordinals, so __ALL_PROPERTIES[i] has ordinal i; for example, index 8 is
   * minMaxValues.
   */
  public final static Property<SearchFilter>[] __ALL_PROPERTIES = new Property[]{
      id,
      filterId,
      displayPosition,
      displaySorting,
      name,
      displayTooltip,
      higherIsBetter,
      displayGroup,
      minMaxValues,
      displayType
  };

  public final static Property<SearchFilter> __ID_PROPERTY = id;

  /**
   * Backlink relation: a filter's values are the SearchFilterValue rows whose filterId equals this
   * filter's id. The ToOne getter gives ObjectBox the back-reference on each value so it can read
   * or set the link from the value side.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<SearchFilter, SearchFilterValue> values =
      new RelationInfo(__INSTANCE, SearchFilterValueInfo.__INSTANCE,
      new ToManyGetter<SearchFilter, SearchFilterValue>() {
        @Override
        public List getToMany(SearchFilter entity) {
          return entity.getValues();
        }
      }, SearchFilterValueInfo.filterId,
      new ToOneGetter<SearchFilterValue, SearchFilter>() {
        @Override
        public ToOne<SearchFilter> getToOne(SearchFilterValue entity) {
          return entity.filter;
        }
      });

  @Override
  public Property<SearchFilter>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<SearchFilter> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SearchFilter> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    // The entity's name in the database, the same as the entity name below.
    return "SearchFilter";
  }

  @Override
  public String getEntityName() {
    return "SearchFilter";
  }

  @Override
  public Class<SearchFilter> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Model id of this entity; SearchFilterValue, SearchHit and SearchResult use 17, 18 and 19.
    return 16;
  }

  /**
   * Reads the id from the entity for the store and for SearchFilterCursor.getId.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter<SearchFilter> {
    @Override
    public long getId(SearchFilter object) {
      return object.getId();
    }
  }

}

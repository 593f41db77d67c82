/*
 * Describes the SearchResult entity to ObjectBox: its id, totalHits and didYouMean properties, the
 * cursor factory, and two standalone to-many relations, one to SearchHit and one to SearchFilter.
 * SearchResultCursor takes its property ids from here and writes both relation lists after each
 * put.
 */
package de.mellatec.android.cachedata.model.search;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * ObjectBox entity info (properties and relations) for {@link SearchResult}.
 */
public final class SearchResultInfo implements EntityInfo<SearchResult> {

  public final static Class<SearchResult> __ENTITY_CLASS = SearchResult.class;

  public final static CursorFactory<SearchResult> __CURSOR_FACTORY = new SearchResultCursor.Factory();
  final static SearchResultInfo.IdGetter __ID_GETTER = new SearchResultInfo.IdGetter();

  public final static SearchResultInfo __INSTANCE = new SearchResultInfo();

  public final static Property<SearchResult> id = new Property<SearchResult>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<SearchResult> totalHits = new Property<SearchResult>(__INSTANCE, 1, 2, int.class, "totalHits");

  /**
   * Stored as a String; ListStringConverter maps it to the List on the entity.
   */
  public final static Property<SearchResult> didYouMean = new Property<SearchResult>(__INSTANCE, 2, 3, String.class, "didYouMean", false, "didYouMean", ListStringConverter.class, List.class);

  public final static Property<SearchResult>[] __ALL_PROPERTIES = new Property[]{
      id,
      totalHits,
      didYouMean
  };

  public final static Property<SearchResult> __ID_PROPERTY = id;

  /**
   * Relation 30 holds the result's hits. The getter returns the entity's list so ObjectBox can
   * read and apply it.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<SearchResult, SearchHit> hits =
      new RelationInfo(__INSTANCE, SearchHitInfo.__INSTANCE,
      new ToManyGetter<SearchResult, SearchHit>() {
        @Override
        public List getToMany(SearchResult entity) {
          return entity.getHits();
        }
      }, 30);

  /**
   * Relation 31 holds the filters, in the same way as hits.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<SearchResult, SearchFilter> filters =
      new RelationInfo(__INSTANCE, SearchFilterInfo.__INSTANCE,
      new ToManyGetter<SearchResult, SearchFilter>() {
        @Override
        public List getToMany(SearchResult entity) {
          return entity.getFilters();
        }
      }, 31);

  @Override
  public Property<SearchResult>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<SearchResult> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SearchResult> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return "SearchResult";
  }

  @Override
  public String getEntityName() {
    return "SearchResult";
  }

  @Override
  public Class<SearchResult> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Model id of SearchResult, the last of the ids 16 to 19 used by these entities.
    return 19;
  }

  /**
   * Returns getId, used by SearchResultCursor.getId.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter<SearchResult> {
    @Override
    public long getId(SearchResult object) {
      return object.getId();
    }
  }

}

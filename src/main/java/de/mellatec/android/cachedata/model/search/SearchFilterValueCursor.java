/*
 * Writes SearchFilterValue objects into the ObjectBox store in one collect call. Before that, put
 * stores any not-yet-stored SearchFilter target of the filter relation through a cursor for that
 * entity, so the target id written into filterId is known. After the write it sets the returned id
 * on the entity and attaches the store.
 */
package de.mellatec.android.cachedata.model.search;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox entity cursor for {@link SearchFilterValue}.
 */
public final class SearchFilterValueCursor extends Cursor<SearchFilterValue> {
  private static final SearchFilterValueInfo.IdGetter idGetter = SearchFilterValueInfo.__ID_GETTER;

  private static final int __ID_filterValueId = SearchFilterValueInfo.filterValueId.id;
  private static final int __ID_valueId = SearchFilterValueInfo.valueId.id;
  private static final int __ID_filterKey = SearchFilterValueInfo.filterKey.id;
  private static final int __ID_count = SearchFilterValueInfo.count.id;
  private static final int __ID_numericSortKey = SearchFilterValueInfo.numericSortKey.id;
  private static final int __ID_name = SearchFilterValueInfo.name.id;
  private static final int __ID_selected = SearchFilterValueInfo.selected.id;
  private static final int __ID_filterId = SearchFilterValueInfo.filterId.id;

  static final class Factory implements CursorFactory<SearchFilterValue> {
    @Override
    public Cursor<SearchFilterValue> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new SearchFilterValueCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  public SearchFilterValueCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SearchFilterValueInfo.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SearchFilterValue entity) {
      return idGetter.getId(entity);
  }

  private void attachEntity(SearchFilterValue entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public long put(SearchFilterValue entity) {
    // Store a new relation target first so that its id is known
    ToOne<SearchFilter> filter2 = entity.filter;
    // internalPutTarget is called only when the ToOne holds a target object that still has to be
    // stored; a null ToOne skips this block.
    if (filter2 != null && filter2.internalRequiresPutTarget()) {
      Cursor<SearchFilter> targetCursor = getRelationTargetCursor(SearchFilter.class);
      try {
        filter2.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }

    String filterValueId = entity.getFilterValueId();
    // A null string passes id 0, so that slot is skipped.
    int __id = filterValueId != null ? __ID_filterValueId : 0;
    String filterKey = entity.getFilterKey();
    int __id3 = filterKey != null ? __ID_filterKey : 0;
    String name = entity.getName();
    int __id6 = name != null ? __ID_name : 0;

    // Flag 3 opens and completes the record in one call because every field fits. Three strings go
    // in the string slots, valueId and filterId in long slots, count and selected in int slots,
    // and numericSortKey in the float slot. selected is stored as 1 or 0.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id, filterValueId, __id3, filterKey, __id6, name, 0, null, __ID_valueId, entity.getValueId(), __ID_filterId, entity.filter.getTargetId(), __ID_count, entity.getCount(), __ID_selected, entity.getSelected() ? 1 : 0, 0, 0, 0, 0, __ID_numericSortKey, entity.getNumericSortKey(), 0, 0.0);
    entity.setId(__assignedId);
    attachEntity(entity);
    return __assignedId;
  }

}

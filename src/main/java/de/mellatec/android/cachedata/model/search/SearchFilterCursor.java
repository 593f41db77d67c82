/*
 * Writes SearchFilter objects into the ObjectBox store. The factory builds one cursor per
 * transaction handle. put sends the entity's fields to the native cursor in three collect calls:
 * the first opens the record, the second adds more strings, and the last adds the float position,
 * completes the write and returns the id. After that the id is set on the entity, the store is
 * attached, and pending changes to its values list are written.
 */
package de.mellatec.android.cachedata.model.search;

import de.mellatec.android.data.helpers.ListFloatConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox entity cursor for {@link SearchFilter}.
 */
public final class SearchFilterCursor extends Cursor<SearchFilter> {
  private static final SearchFilterInfo.IdGetter idGetter = SearchFilterInfo.__ID_GETTER;

  /**
   * Property ids are read once from SearchFilterInfo. put passes each one to the native collect
   * calls, or passes 0 to leave that slot unused.
   */
  private static final int __ID_filterId = SearchFilterInfo.filterId.id;
  private static final int __ID_displayPosition = SearchFilterInfo.displayPosition.id;
  private static final int __ID_displaySorting = SearchFilterInfo.displaySorting.id;
  private static final int __ID_name = SearchFilterInfo.name.id;
  private static final int __ID_displayTooltip = SearchFilterInfo.displayTooltip.id;
  private static final int __ID_higherIsBetter = SearchFilterInfo.higherIsBetter.id;
  private static final int __ID_displayGroup = SearchFilterInfo.displayGroup.id;
  private static final int __ID_minMaxValues = SearchFilterInfo.minMaxValues.id;
  private static final int __ID_displayType = SearchFilterInfo.displayType.id;

  static final class Factory implements CursorFactory<SearchFilter> {
    @Override
    public Cursor<SearchFilter> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new SearchFilterCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  /**
   * Turns the minMaxValues list into the String form the property is stored as. It is kept per
   * cursor and called only when the list is non-null.
   */
  private final ListFloatConverter minMaxValuesConverter = new ListFloatConverter();

  public SearchFilterCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SearchFilterInfo.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SearchFilter entity) {
      return idGetter.getId(entity);
  }

  /**
   * Hands the entity its store so its relations can be resolved after it has been written.
   */
  private void attachEntity(SearchFilter entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public long put(SearchFilter entity) {
    String filterId = entity.getFilterId();
    // A null string gets id 0, so the native side skips the slot and writes nothing for that
    // property.
    int __id2 = filterId != null ? __ID_filterId : 0;
    String displaySorting = entity.getDisplaySorting();
    int __id4 = displaySorting != null ? __ID_displaySorting : 0;
    String name = entity.getName();
    int __id5 = name != null ? __ID_name : 0;
    String displayTooltip = entity.getDisplayTooltip();
    int __id6 = displayTooltip != null ? __ID_displayTooltip : 0;

    // Flag 1 starts a new record. The key stays 0 because the real id is only handed over in the
    // completing call.
    collect400000(cursor, 0, 1, __id2, filterId, __id4, displaySorting, __id5, name, __id6, displayTooltip);

    String higherIsBetter = entity.getHigherIsBetter();
    int __id8 = higherIsBetter != null ? __ID_higherIsBetter : 0;
    String displayGroup = entity.getDisplayGroup();
    int __id7 = displayGroup != null ? __ID_displayGroup : 0;
    List minMaxValues = entity.getMinMaxValues();
    int __id10 = minMaxValues != null ? __ID_minMaxValues : 0;
    String displayType = entity.getDisplayType();
    int __id9 = displayType != null ? __ID_displayType : 0;

    // Flag 0 appends to the open record. The list is converted only when present; if minMaxValues
    // is null, both its id and its value are passed as 0 and null.
    collect400000(cursor, 0, 0, __id8, higherIsBetter, __id7, displayGroup, __id10, __id10 != 0 ? this.minMaxValuesConverter.convertToDatabaseValue(minMaxValues) : null, __id9, displayType);

    // Flag 2 completes the record. The key is the entity's id, where 0 lets the store assign a new
    // one, and the float slot carries displayPosition. The returned id is the one stored, so an
    // entity put with id 0 comes back with its new id.
    long __assignedId = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, __ID_displayPosition, entity.getDisplayPosition(), 0, 0.0);
    entity.setId(__assignedId);
    attachEntity(entity);
    // Runs after setId because the related SearchFilterValue rows point back at this filter's id.
    checkApplyToManyToDb(entity.getValues(), SearchFilterValue.class);

    return __assignedId;
  }
}

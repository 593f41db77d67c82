/*
 * Writes SearchResult objects into the ObjectBox store with one collect call. It then sets the
 * assigned id on the entity, attaches the store and writes pending changes to its hits and filters
 * lists.
 */
package de.mellatec.android.cachedata.model.search;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox entity cursor for {@link SearchResult}.
 */
public final class SearchResultCursor extends Cursor<SearchResult> {
  private static final SearchResultInfo.IdGetter idGetter = SearchResultInfo.__ID_GETTER;

  private static final int __ID_totalHits = SearchResultInfo.totalHits.id;
  private static final int __ID_didYouMean = SearchResultInfo.didYouMean.id;

  static final class Factory implements CursorFactory<SearchResult> {
    @Override
    public Cursor<SearchResult> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new SearchResultCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  /**
   * Turns didYouMean into its stored String form; used only when the list is non-null.
   */
  private final ListStringConverter didYouMeanConverter = new ListStringConverter();

  public SearchResultCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SearchResultInfo.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SearchResult entity) {
      return idGetter.getId(entity);
  }

  private void attachEntity(SearchResult entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public long put(SearchResult entity) {
    List didYouMean = entity.getDidYouMean();
    int __id2 = didYouMean != null ? __ID_didYouMean : 0;

    // Flag 3 opens and completes the record at once. didYouMean goes in the first string slot, the
    // int totalHits in the first long slot, and the key comes from getId.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id2, __id2 != 0 ? this.didYouMeanConverter.convertToDatabaseValue(didYouMean) : null, 0, null, 0, null, 0, null, __ID_totalHits, entity.getTotalHits(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.setId(__assignedId);
    attachEntity(entity);
    // Both relation writes follow setId so the related rows link to this result's id.
    checkApplyToManyToDb(entity.getHits(), SearchHit.class);
    checkApplyToManyToDb(entity.getFilters(), SearchFilter.class);

    return __assignedId;
  }
}

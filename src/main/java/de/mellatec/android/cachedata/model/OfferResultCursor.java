/*
 * Persists OfferResult entities into an ObjectBox store. put writes totalHits and the key in one
 * native call and stores the returned id on the entity. It then attaches the store and applies the
 * hits and filters to-many lists. Factory lets the store build one such cursor for a transaction.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.cachedata.model.search.SearchFilter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Java Cursor: OfferResult
 */
public final class OfferResultCursor extends Cursor<OfferResult> {
	private final static OfferResultInfo.OfferResultIdGetter idProperty = OfferResultInfo.idGetter;

	/**
	 * Holds the property id of totalHits, the only value besides the key that put writes.
	 */
	private final static int offerIdColumn = OfferResultInfo.totalHitsProperty.id;

	public OfferResultCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
		super(tx, dbCursor, OfferResultInfo.instance, boxStore);
	}

	@Override
	public long getId(OfferResult entity) {
		return idProperty.getId(entity);
	}

	private void attachBoxStore(OfferResult object) {
		object.__boxStore = boxStoreForEntities;
	}

	@Override
	public long put(OfferResult entity) {
		// Flag 3 combines start (1) and complete (2), so this single call is the whole put. The
		// three trailing long slots carry id 0 and are ignored.
		long collect004000 = collect004000(this.cursor, entity.getId(), 3,
				offerIdColumn, entity.getTotalHits(), 0, 0, 0, 0, 0, 0);
		entity.setId(collect004000);
		attachBoxStore(entity);
		checkApplyToManyToDb(entity.getHits(), Offer.class);
		checkApplyToManyToDb(entity.getFilters(), SearchFilter.class);
		return collect004000;
	}

	static final class Factory implements CursorFactory {
		@Override
		public Cursor createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
			return new OfferResultCursor(tx, dbCursor, boxStore);
		}
	}
}

package de.mellatec.android.cachedata.model;

import de.mellatec.android.cachedata.model.search.SearchFilter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import objectbox.access.CursorFactory;

/**
 * ObjectBox Java Cursor: OfferResult
 */
public final class OfferResultCursor extends Cursor<OfferResult> {
	private final static OfferResultEntityInfo.Property2 idProperty = OfferResultEntityInfo.idGetter;

	private final static int offerIdColumn = OfferResultEntityInfo.totalHitsProperty.id;

	public OfferResultCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
		super(tx, dbCursor, OfferResultEntityInfo.INSTANCE, boxStore);
	}

	private void attachBoxStore(OfferResult object) {
		object.__boxStore = boxStoreForEntities;
	}

	@Override
	public long put(OfferResult entity) {
		// Flag 3 both starts and completes the put in this one call. An id of 0 makes the store
		// assign a new id, and the id it returns is the one stored.
		long collect004000 = collect004000(this.cursor, entity.getId(), 3,
				offerIdColumn, entity.getTotalHits(), 0, 0, 0, 0, 0, 0);
		// The id is written back before the ToMany lists are applied, so their relation entries
		// refer to this entity's id.
		entity.setId(collect004000);
		attachBoxStore(entity);
		checkApplyToManyToDb(entity.getOffers(), Offer.class);
		checkApplyToManyToDb(entity.getSearchFilters(), SearchFilter.class);
		return collect004000;
	}

	/**
	 * Creates this cursor for a transaction when the store needs one for OfferResult.
	 */
	static final class Factory implements CursorFactory {
		@Override
		public Cursor createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
			return new OfferResultCursor(tx, dbCursor, boxStore);
		}
	}
}

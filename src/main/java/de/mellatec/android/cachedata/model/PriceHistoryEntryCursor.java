/*
 * Writes PriceHistoryEntry entities to an ObjectBox store in two native calls. The first carries
 * created, updated and the three nullable Float prices. The second carries the nullable date and
 * order plus the key. The id returned by the completing call is set on the entity and returned.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * ObjectBox Java Cursor: PriceHistoryEntry
 */
@SuppressWarnings("unchecked")
public final class PriceHistoryEntryCursor extends Cursor<PriceHistoryEntry> {
	private final static PriceHistoryEntryInfo.PriceHistoryEntryIdGetter idProperty = PriceHistoryEntryInfo.idGetter;

	private final static int sortOrderColumn = PriceHistoryEntryInfo.orderProperty.id;
	private final static int shopIdColumn = PriceHistoryEntryInfo.createdProperty.id;
	private final static int sourceColumn = PriceHistoryEntryInfo.updatedProperty.id;
	private final static int dateColumn = PriceHistoryEntryInfo.dateProperty.id;
	private final static int priceColumn = PriceHistoryEntryInfo.minPriceProperty.id;
	private final static int shippingPriceColumn = PriceHistoryEntryInfo.avgPriceProperty.id;
	private final static int totalPriceColumn = PriceHistoryEntryInfo.minAmazonPriceProperty.id;

	public PriceHistoryEntryCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
		super(tx, dbCursor, PriceHistoryEntryInfo.instance, boxStore);
	}

	@Override
	public long getId(PriceHistoryEntry entity) {
		return idProperty.getId(entity);
	}

	@Override
	public long put(PriceHistoryEntry entity) {
		Float price = entity.getMinPrice();
		// A null Float maps to column id 0, and the value argument becomes 0 so a null Float is
		// never unboxed. For example, minPrice null gives priceIndex 0 and passes 0, which the
		// store skips.
		int priceIndex = price != null ? priceColumn : 0;
		Float shippingPrice = entity.getAvgPrice();
		int shippingPriceIndex = shippingPrice != null ? shippingPriceColumn : 0;
		Float totalPrice = entity.getMinAmazonPrice();
		int totalPriceIndex = totalPrice != null ? totalPriceColumn : 0;
		// Values are written in two native calls: flag 1 starts the put, flag 2 completes it
		collect002033(this.cursor, 0, 1,
				shopIdColumn, entity.getCreated(), sourceColumn, entity.getUpdated(), priceIndex, priceIndex != 0 ? price : 0, shippingPriceIndex,
				shippingPriceIndex != 0 ? shippingPrice : 0, totalPriceIndex, totalPriceIndex != 0 ? totalPrice : 0, 0, 0, 0, 0,
				0, 0);
		Date date = entity.getDate();
		int dateIndex = date != null ? dateColumn : 0;
		Integer sortOrder = entity.getOrder();
		int sortOrderIndex = sortOrder != null ? sortOrderColumn : 0;
		// Only this completing call passes the entity id as key. The date goes in as epoch
		// milliseconds from getTime, guarded by dateIndex so a null Date is never dereferenced.
		long collect004000 = collect004000(this.cursor, entity.getId(), 2,
				dateIndex, dateIndex != 0 ? date.getTime() : 0, sortOrderIndex, sortOrderIndex != 0 ? sortOrder : 0, 0, 0, 0,
				0);
		entity.setId(collect004000);
		return collect004000;
	}

	static final class Factory implements CursorFactory {
		@Override
		public Cursor createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
			return new PriceHistoryEntryCursor(tx, dbCursor, boxStore);
		}
	}
}

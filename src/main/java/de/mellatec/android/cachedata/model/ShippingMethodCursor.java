/*
 * Persists ShippingMethod entities with a single native call that writes the nullable description
 * and sortKey with the key. The id the store returns is then stored on the entity.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Java Cursor: ShippingMethod
 */
public final class ShippingMethodCursor extends Cursor<ShippingMethod> {
	private final static ShippingMethodEntityInfo.ShippingMethodIdGetter idProperty = ShippingMethodEntityInfo.__ID_GETTER;

	private final static int descriptionColumn = ShippingMethodEntityInfo.description.id;
	private final static int sortKeyColumn = ShippingMethodEntityInfo.sortKey.id;

	public ShippingMethodCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
		super(tx, dbCursor, ShippingMethodEntityInfo.__INSTANCE, boxStore);
	}

	@Override
	public long getId(ShippingMethod entity) {
		return idProperty.getId(entity);
	}

	@Override
	public long put(ShippingMethod entity) {
		String description = entity.getDescription();
		// A null description maps to column id 0, which makes the store skip that slot.
		int descriptionIndex = description != null ? descriptionColumn : 0;
		// Flag 3 opens and completes the put at once. sortKey uses the first long slot, and every
		// other slot carries id 0.
		long collect313311 = collect313311(this.cursor, entity.getId(), 3,
				descriptionIndex, description, 0, null, 0, null,
				0, null, sortKeyColumn, entity.getSortKey(), 0, 0,
				0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0);
		entity.setId(collect313311);
		return collect313311;
	}

	/**
	 * Lets the store build this cursor for a transaction and a native cursor handle.
	 */
	static final class Factory implements CursorFactory {
		@Override
		public Cursor createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
			return new ShippingMethodCursor(tx, dbCursor, boxStore);
		}
	}
}

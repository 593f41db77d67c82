/*
 * Persists PaymentMethod entities through an ObjectBox cursor. put writes description and sortKey
 * with the key in one native call, then sets the id the store returns back on the entity.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Java Cursor: PaymentMethod
 */
public final class PaymentMethodCursor extends Cursor<PaymentMethod> {
	private final static PaymentMethodInfo.PaymentMethodIdGetter idProperty = PaymentMethodInfo.idGetter;

	private final static int nameColumn = PaymentMethodInfo.descriptionProperty.id;
	private final static int feeColumn = PaymentMethodInfo.sortKeyProperty.id;

	public PaymentMethodCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
		super(tx, dbCursor, PaymentMethodInfo.instance, boxStore);
	}

	@Override
	public long getId(PaymentMethod entity) {
		return idProperty.getId(entity);
	}

	@Override
	public long put(PaymentMethod entity) {
		String name = entity.getDescription();
		// A null description gets column id 0, so the native call skips that slot and leaves the
		// property unset.
		int nameIndex = name != null ? nameColumn : 0;
		// sortKey travels in the first long slot. Every other slot after the description carries
		// id 0 and is ignored.
		long collect313311 = collect313311(this.cursor, entity.getId(), 3,
				nameIndex, name, 0, null, 0, null,
				0, null, feeColumn, entity.getSortKey(), 0, 0,
				0, 0, 0, 0, 0, 0,
				0, 0, 0, 0, 0, 0);
		entity.setId(collect313311);
		return collect313311;
	}

	static final class Factory implements CursorFactory {
		@Override
		public Cursor createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
			return new PaymentMethodCursor(tx, dbCursor, boxStore);
		}
	}
}

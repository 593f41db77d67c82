/*
 * Writes PropertyValue entities to an ObjectBox store in one native call that both starts and
 * completes the put. It then stores the returned id on the entity. No store reference is attached
 * and no to-many list is applied.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Java Cursor: PropertyValue
 */
@SuppressWarnings("unchecked")
public final class PropertyValueCursor extends Cursor<PropertyValue> {
	private final static PropertyValueEntityInfo.PropertyValueIdGetter idProperty = PropertyValueEntityInfo.__ID_GETTER;

	/**
	 * Statics hold property ids from PropertyValueEntityInfo, but the field names differ from the
	 * properties. For example, textColumn is the id of value, unitColumn the id of sortKey, and
	 * groupColumn the id of propertyValueId.
	 */
	private final static int orderColumn = PropertyValueEntityInfo.order.id;
	private final static int propertyIdColumn = PropertyValueEntityInfo.created.id;
	private final static int valueIdColumn = PropertyValueEntityInfo.updated.id;
	private final static int groupColumn = PropertyValueEntityInfo.propertyValueId.id;
	private final static int textColumn = PropertyValueEntityInfo.value.id;
	private final static int scoreColumn = PropertyValueEntityInfo.numericSortKey.id;
	private final static int unitColumn = PropertyValueEntityInfo.sortKey.id;

	public PropertyValueCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
		super(tx, dbCursor, PropertyValueEntityInfo.__INSTANCE, boxStore);
	}

	@Override
	public long getId(PropertyValue entity) {
		return idProperty.getId(entity);
	}

	@Override
	public long put(PropertyValue entity) {
		String text = entity.getValue();
		int textIndex = text != null ? textColumn : 0;
		String unit = entity.getSortKey();
		int unitIndex = unit != null ? unitColumn : 0;
		Integer order = entity.getOrder();
		int orderIndex = order != null ? orderColumn : 0;
		Float score = entity.getNumericSortKey();
		int scoreIndex = score != null ? scoreColumn : 0;
		// value and sortKey take the first two string slots. created, updated and propertyValueId
		// take the long slots, order the first int slot, and numericSortKey the float slot. A null
		// string, order or numericSortKey gets id 0 and a placeholder null or 0.
		long collect313311 = collect313311(this.cursor, entity.getId(), 3,
				textIndex, text, unitIndex, unit, 0, null, 0, null, propertyIdColumn,
				entity.getCreated(), valueIdColumn, entity.getUpdated(), groupColumn, entity.getPropertyValueId(), orderIndex,
				orderIndex != 0 ? order : 0, 0, 0, 0, 0, scoreIndex, scoreIndex != 0 ? score : 0,
				0, 0);
		entity.setId(collect313311);
		return collect313311;
	}

	static final class Factory implements CursorFactory {
		@Override
		public Cursor createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
			return new PropertyValueCursor(tx, dbCursor, boxStore);
		}
	}
}

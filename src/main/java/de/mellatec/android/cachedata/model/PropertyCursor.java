/*
 * Writes Property entities to an ObjectBox store in two native calls. The first carries four
 * nullable strings. The second carries created, updated, propertyId, the nullable order,
 * higherIsBetter and displayPosition together with the key. The returned id is set on the entity,
 * the store reference is attached, and then its values to-many list is applied.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Java Cursor: Property
 */
public final class PropertyCursor extends Cursor<Property> {
	private final static PropertyEntityInfo.PropertyIdGetter idProperty = PropertyEntityInfo.__ID_GETTER;

	/**
	 * Each static holds a property id from PropertyEntityInfo. Several names differ from the
	 * property they point to; for example labelColumn is the id of displayType and
	 * descriptionColumn the id of name.
	 */
	private final static int orderColumn = PropertyEntityInfo.order.id;
	private final static int productIdColumn = PropertyEntityInfo.created.id;
	private final static int valueIdColumn = PropertyEntityInfo.updated.id;
	private final static int typeColumn = PropertyEntityInfo.propertyId.id;
	private final static int scoreColumn = PropertyEntityInfo.displayPosition.id;
	private final static int labelColumn = PropertyEntityInfo.displayType.id;
	private final static int unitColumn = PropertyEntityInfo.displayGroup.id;
	private final static int codeColumn = PropertyEntityInfo.displayTooltip.id;
	private final static int featuredColumn = PropertyEntityInfo.higherIsBetter.id;
	private final static int descriptionColumn = PropertyEntityInfo.name.id;

	public PropertyCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
		super(tx, dbCursor, PropertyEntityInfo.__INSTANCE, boxStore);
	}

	@Override
	public long getId(Property entity) {
		return idProperty.getId(entity);
	}

	private void attachBoxStore(Property object) {
		object.__boxStore = boxStoreForEntities;
	}

	@Override
	public long put(Property entity) {
		// A null string gets column id 0 and a null value, so the store skips that slot.
		String label = entity.getDisplayType();
		int labelIndex = label != null ? labelColumn : 0;
		String unit = entity.getDisplayGroup();
		int unitIndex = unit != null ? unitColumn : 0;
		String code = entity.getDisplayTooltip();
		int codeIndex = code != null ? codeColumn : 0;
		String description = entity.getName();
		int descriptionIndex = description != null ? descriptionColumn : 0;
		// Values are written in two native calls: flag 1 starts the put, flag 2 completes it
		collect400000(this.cursor, 0, 1,
				labelIndex, label, unitIndex, unit, codeIndex, code, descriptionIndex, description);
		Integer order = entity.getOrder();
		int orderIndex = order != null ? orderColumn : 0;
		Float score = entity.getDisplayPosition();
		int scoreIndex = score != null ? scoreColumn : 0;
		// Completing call with the entity id. created, updated and propertyId fill the three long
		// slots without a null check. order and higherIsBetter, as 1 or 0, take the first two int
		// slots; the third is unused. displayPosition takes the float slot.
		long collect313311 = collect313311(this.cursor, entity.getId(), 2,
				0, null, 0, null, 0, null, 0, null, productIdColumn,
				entity.getCreated(), valueIdColumn, entity.getUpdated(), typeColumn, entity.getPropertyId(), orderIndex,
				orderIndex != 0 ? order : 0, featuredColumn, entity.getHigherIsBetter() ? 1 : 0, 0, 0, scoreIndex,
				scoreIndex != 0 ? score : 0, 0, 0);
		// values is applied only after the entity holds its id and store reference.
		entity.setId(collect313311);
		attachBoxStore(entity);
		checkApplyToManyToDb(entity.values, PropertyValue.class);
		return collect313311;
	}

	/**
	 * Lets the store create a PropertyCursor for a given transaction and native cursor handle.
	 */
	static final class Factory implements CursorFactory {
		@Override
		public Cursor createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
			return new PropertyCursor(tx, dbCursor, boxStore);
		}
	}
}

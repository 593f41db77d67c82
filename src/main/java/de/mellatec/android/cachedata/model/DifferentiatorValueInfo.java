/*
 * Describes the DifferentiatorValue entity to ObjectBox: an id getter, a cursor factory and twelve
 * Property descriptors, with no relations. It keeps a numeric long id and a separate String
 * differentiatorValueId, and records a set of product ids through a converter. As in the other
 * descriptors, __INSTANCE precedes the properties, and allProperties and __ID_PROPERTY follow
 * them, because static fields initialize in textual order.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.EntityInfo;
import de.mellatec.android.data.helpers.SetLongConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Set;

public final class DifferentiatorValueInfo implements EntityInfo {

	// Leave initializers in this order

	/** Internal utility class. */
	static final class DifferentiatorValueIdGetter implements IdGetter {
		@Override
		public long getId(Object object) {
			return readId((DifferentiatorValue) object);
		}

		public long readId(DifferentiatorValue object) {
			return object.getId();
		}
	}

	public final static Class entityClass = DifferentiatorValue.class;

	static final DifferentiatorValueIdGetter idGetter = new DifferentiatorValueIdGetter();

	public final static CursorFactory cursorFactory = new DifferentiatorValueCursor.Factory();

	public static final DifferentiatorValueInfo __INSTANCE = new DifferentiatorValueInfo();

	public final static io.objectbox.Property<DifferentiatorValue> orderProperty = new io.objectbox.Property<>(__INSTANCE, 0, 1, Integer.class, "order");

	public final static io.objectbox.Property<DifferentiatorValue> createdProperty = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "created");

	public final static io.objectbox.Property<DifferentiatorValue> updatedProperty = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "updated");

	/**
	 * The true flag makes this long field the key, not the String differentiatorValueId below.
	 */
	public final static io.objectbox.Property<DifferentiatorValue> idProperty = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");

	/**
	 * A separate String value, kept alongside the numeric key.
	 */
	public final static io.objectbox.Property<DifferentiatorValue> differentiatorValueIdProperty = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "differentiatorValueId");

	/**
	 * Primitive long, so every value carries a differentiatorId.
	 */
	public final static io.objectbox.Property<DifferentiatorValue> differentiatorIdProperty = new io.objectbox.Property<>(__INSTANCE, 5, 6, long.class, "differentiatorId");

	public final static io.objectbox.Property<DifferentiatorValue> nameProperty = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "name");

	/**
	 * Two sort keys: a nullable Float and a String, declared next as ordinal 8.
	 */
	public final static io.objectbox.Property<DifferentiatorValue> numericSortKeyProperty = new io.objectbox.Property<>(__INSTANCE, 7, 8, Float.class, "numericSortKey");

	public final static io.objectbox.Property<DifferentiatorValue> sortKeyProperty = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "sortKey");

	/**
	 * Uses SetLongConverter with Set as the entity-side type, so the product ids form a Set rather
	 * than a List and are stored as a String.
	 */
	public final static io.objectbox.Property<DifferentiatorValue> productIdsProperty = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "productIds", false, "productIds", SetLongConverter.class, Set.class);

	/**
	 * enabled and selected are primitive booleans, so neither can be null.
	 */
	public final static io.objectbox.Property<DifferentiatorValue> enabledProperty = new io.objectbox.Property<>(__INSTANCE, 10, 11, boolean.class, "enabled");

	public final static io.objectbox.Property<DifferentiatorValue> selectedProperty = new io.objectbox.Property<>(__INSTANCE, 11, 12, boolean.class, "selected");

	/**
	 * Order must follow the ordinals 0 to 11, for example allProperties[9] is productIdsProperty.
	 */
	public final static io.objectbox.Property[] allProperties = {
		orderProperty,
		createdProperty,
		updatedProperty,
		idProperty,
		differentiatorValueIdProperty,
		differentiatorIdProperty,
		nameProperty,
		numericSortKeyProperty,
		sortKeyProperty,
		productIdsProperty,
		enabledProperty,
		selectedProperty
	};

	public final static io.objectbox.Property __ID_PROPERTY = idProperty;

	@Override
	public io.objectbox.Property[] getAllProperties() {
		return allProperties;
	}

	@Override
	public io.objectbox.Property getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public IdGetter getIdGetter() {
		return idGetter;
	}

	@Override
	public CursorFactory getCursorFactory() {
		return cursorFactory;
	}

	@Override
	public Class getEntityClass() {
		return entityClass;
	}

	@Override
	public String getEntityName() {
		return "DifferentiatorValue";
	}

	@Override
	public int getEntityId() {
		// Model entity id 6.
		return 6;
	}

	@Override
	public String getDbName() {
		return "DifferentiatorValue";
	}

}

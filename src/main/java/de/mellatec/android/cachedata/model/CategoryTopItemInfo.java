/*
 * Describes the CategoryTopItem entity to ObjectBox: an id getter, a cursor factory, fifteen
 * Property descriptors and one standalone to-many relation to EfficiencyLabel with relation id 11.
 * Unlike the other descriptors, it uses objectId rather than id as its key. __INSTANCE must be
 * built before any Property or RelationInfo that receives it, and allProperties must come last
 * among the properties. Otherwise static initialization would leave nulls behind.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.EntityInfo;
import de.mellatec.android.data.helpers.ListStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class CategoryTopItemInfo implements EntityInfo {

	// Leave initializers in this order

	/** Internal utility class. */
	static final class CategoryTopItemIdGetter implements IdGetter {
		@Override
		public long getId(Object object) {
			return readId((CategoryTopItem) object);
		}

		/**
		 * Reads getObjectId(), matching objectIdProperty as the id property. Changing one without
		 * the other would make ObjectBox read a different key from the one it stores.
		 */
		public long readId(CategoryTopItem object) {
			return object.getObjectId();
		}
	}

	public final static Class entityClass = CategoryTopItem.class;

	static final CategoryTopItemIdGetter idGetter = new CategoryTopItemIdGetter();

	public final static CursorFactory cursorFactory = new CategoryTopItemCursor.Factory();

	public static final CategoryTopItemInfo __INSTANCE = new CategoryTopItemInfo();

	/**
	 * The first ten properties, from order to type, use the same names, ordinals and model ids as
	 * in BaseProductInfo. That includes categoryTags at ordinal 7 with id 11.
	 */
	public final static io.objectbox.Property<CategoryTopItem> orderProperty = new io.objectbox.Property<>(__INSTANCE, 0, 1, Integer.class, "order");

	public final static io.objectbox.Property<CategoryTopItem> createdProperty = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "created");

	public final static io.objectbox.Property<CategoryTopItem> updatedProperty = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "updated");

	public final static io.objectbox.Property<CategoryTopItem> brandProperty = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "brand");

	public final static io.objectbox.Property<CategoryTopItem> brandIdProperty = new io.objectbox.Property<>(__INSTANCE, 4, 5, Long.class, "brandId");

	public final static io.objectbox.Property<CategoryTopItem> categoryProperty = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "category");

	public final static io.objectbox.Property<CategoryTopItem> categoryIdProperty = new io.objectbox.Property<>(__INSTANCE, 6, 7, Long.class, "categoryId");

	public final static io.objectbox.Property<CategoryTopItem> categoryTagsProperty = new io.objectbox.Property<>(__INSTANCE, 7, 11, String.class, "categoryTags", false, "categoryTags", ListStringConverter.class, List.class);

	public final static io.objectbox.Property<CategoryTopItem> nameProperty = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "name");

	public final static io.objectbox.Property<CategoryTopItem> typeProperty = new io.objectbox.Property<>(__INSTANCE, 9, 9, String.class, "type");

	/**
	 * Marked as the id by the true flag and stored under the name objectId. This is the property
	 * __ID_PROPERTY points to.
	 */
	public final static io.objectbox.Property<CategoryTopItem> objectIdProperty = new io.objectbox.Property<>(__INSTANCE, 10, 10, long.class, "objectId", true, "objectId");

	public final static io.objectbox.Property<CategoryTopItem> imageUrlProperty = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "imageUrl");

	public final static io.objectbox.Property<CategoryTopItem> minPriceProperty = new io.objectbox.Property<>(__INSTANCE, 12, 13, Float.class, "minPrice");

	public final static io.objectbox.Property<CategoryTopItem> nodeCategoryIdProperty = new io.objectbox.Property<>(__INSTANCE, 13, 14, Long.class, "nodeCategoryId");

	/**
	 * Ordinal 14 with model id 15, the last element of allProperties.
	 */
	public final static io.objectbox.Property<CategoryTopItem> efficiencyLabelImageUrlProperty = new io.objectbox.Property<>(__INSTANCE, 14, 15, String.class, "efficiencyLabelImageUrl");

	/**
	 * Element order follows the ordinals 0 to 14, for example allProperties[10] is
	 * objectIdProperty.
	 */
	public final static io.objectbox.Property[] allProperties = {
		orderProperty,
		createdProperty,
		updatedProperty,
		brandProperty,
		brandIdProperty,
		categoryProperty,
		categoryIdProperty,
		categoryTagsProperty,
		nameProperty,
		typeProperty,
		objectIdProperty,
		imageUrlProperty,
		minPriceProperty,
		nodeCategoryIdProperty,
		efficiencyLabelImageUrlProperty
	};

	/**
	 * Points to objectIdProperty. It is declared after that field so that it does not capture
	 * null.
	 */
	public final static io.objectbox.Property __ID_PROPERTY = objectIdProperty;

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
		return "CategoryTopItem";
	}

	@Override
	public int getEntityId() {
		// Model entity id 3.
		return 3;
	}

	@Override
	public String getDbName() {
		return "CategoryTopItem";
	}


	/* ToMany relation definitions. */

	public final static RelationInfo<CategoryTopItem, EfficiencyLabel> efficiencyLabelsRelation = new RelationInfo(__INSTANCE, EfficiencyLabelInfo.instance, new ToManyGetter() { public List toManyOf(CategoryTopItem entity) { return entity.efficiencyLabels; } @Override public List getToMany(Object entity) { return toManyOf((CategoryTopItem) entity); } }, 11);

}

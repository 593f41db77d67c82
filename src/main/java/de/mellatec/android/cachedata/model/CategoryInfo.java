/*
 * Describes the Category entity to ObjectBox: an id getter, a cursor factory, eleven Property
 * descriptors and the EntityInfo getters that return them. __INSTANCE is created before the
 * properties that reference it. allProperties and __ID_PROPERTY come after those properties,
 * because static fields initialize in textual order. This entity declares no relations.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.EntityInfo;
import de.mellatec.android.data.helpers.ListStringConverter;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

public final class CategoryInfo implements EntityInfo {

	// Leave initializers in this order

	/** Internal utility class. */
	static final class CategoryIdGetter implements IdGetter {
		@Override
		public long getId(Object object) {
			return readId((Category) object);
		}

		public long readId(Category object) {
			return object.getId();
		}
	}

	public final static Class entityClass = Category.class;

	static final CategoryIdGetter idGetter = new CategoryIdGetter();

	public final static CursorFactory cursorFactory = new CategoryCursor.Factory();

	public static final CategoryInfo __INSTANCE = new CategoryInfo();

	/**
	 * order, created and updated take the same ordinals 0 to 2 and model ids 1 to 3 as in the
	 * other timestamped descriptors here.
	 */
	public final static io.objectbox.Property<Category> orderProperty = new io.objectbox.Property<>(__INSTANCE, 0, 1, Integer.class, "order");

	public final static io.objectbox.Property<Category> createdProperty = new io.objectbox.Property<>(__INSTANCE, 1, 2, long.class, "created");

	public final static io.objectbox.Property<Category> updatedProperty = new io.objectbox.Property<>(__INSTANCE, 2, 3, long.class, "updated");

	/**
	 * Here the id comes at ordinal 3, because the timestamp and order fields precede it. Its true
	 * flag makes it the property __ID_PROPERTY refers to.
	 */
	public final static io.objectbox.Property<Category> idProperty = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");

	public final static io.objectbox.Property<Category> descriptionProperty = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "description");

	public final static io.objectbox.Property<Category> imageUrlProperty = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "imageUrl");

	public final static io.objectbox.Property<Category> isLeafProperty = new io.objectbox.Property<>(__INSTANCE, 6, 7, Boolean.class, "isLeaf");

	/**
	 * Boxed Long, so a category may have no parent id set.
	 */
	public final static io.objectbox.Property<Category> parentIdProperty = new io.objectbox.Property<>(__INSTANCE, 7, 8, Long.class, "parentId");

	public final static io.objectbox.Property<Category> relevanceProperty = new io.objectbox.Property<>(__INSTANCE, 8, 9, Float.class, "relevance");

	/**
	 * A List stored as a String through ListStringConverter.
	 */
	public final static io.objectbox.Property<Category> tagsProperty = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "tags", false, "tags", ListStringConverter.class, List.class);

	public final static io.objectbox.Property<Category> typeProperty = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "type");

	/**
	 * Position must equal the ordinal, for example allProperties[3] is idProperty. Here the model
	 * ids are exactly ordinal + 1.
	 */
	public final static io.objectbox.Property[] allProperties = {
		orderProperty,
		createdProperty,
		updatedProperty,
		idProperty,
		descriptionProperty,
		imageUrlProperty,
		isLeafProperty,
		parentIdProperty,
		relevanceProperty,
		tagsProperty,
		typeProperty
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
		return "Category";
	}

	/**
	 * Model entity id 2, distinct from the ids of the other descriptors in this package.
	 */
	@Override
	public int getEntityId() {
		return 2;
	}

	@Override
	public String getDbName() {
		return "Category";
	}

}

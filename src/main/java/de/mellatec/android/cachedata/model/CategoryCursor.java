/*
 * Persists Category rows for ObjectBox in two collect calls. The first call opens the row with
 * PUT_FLAG_FIRST and carries the four string-like properties, with tags converted to its database
 * form. The second call carries created, updated, parentId, order, isLeaf and relevance, plus the
 * entity id with PUT_FLAG_COMPLETE, and it returns the stored id. Nullable values are dropped by
 * passing column 0, and Category has no relations to apply, so put ends once the id is written
 * back.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * ObjectBox Java Cursor: Category
 */
public final class CategoryCursor extends Cursor<Category> {
	private final static CategoryInfo.CategoryIdGetter idGetter = CategoryInfo.idGetter;

	private final static int orderColumn = CategoryInfo.orderProperty.id;
	private final static int createdColumn = CategoryInfo.createdProperty.id;
	private final static int updatedColumn = CategoryInfo.updatedProperty.id;
	private final static int descriptionColumn = CategoryInfo.descriptionProperty.id;
	private final static int imageUrlColumn = CategoryInfo.imageUrlProperty.id;
	private final static int isLeafColumn = CategoryInfo.isLeafProperty.id;
	private final static int parentIdColumn = CategoryInfo.parentIdProperty.id;
	private final static int relevanceColumn = CategoryInfo.relevanceProperty.id;
	private final static int tagsColumn = CategoryInfo.tagsProperty.id;
	private final static int typeColumn = CategoryInfo.typeProperty.id;

	/**
	 * Converter owned by this cursor and called only when tags is non-null.
	 */
	private final ListStringConverter tagsConverter = new ListStringConverter();

	public CategoryCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
		super(tx, dbCursor, CategoryInfo.__INSTANCE, boxStore);
	}

	@Override
	public long getId(Category entity) {
		return idGetter.getId(entity);
	}

	@Override
	public long put(Category entity) {
		String description = entity.getDescription();
		int descriptionIndex = description != null ? descriptionColumn : 0;
		String imageUrl = entity.getImageUrl();
		int imageUrlIndex = imageUrl != null ? imageUrlColumn : 0;
		List<String> tags = entity.getTags();
		int tagsIndex = tags != null ? tagsColumn : 0;
		String type = entity.getType();
		int typeIndex = type != null ? typeColumn : 0;
		// Column 0 for a null value leaves that property out of the row: a Category with a null
		// description writes only imageUrl, tags and type here.
		collect400000(this.cursor, 0, PUT_FLAG_FIRST,
				descriptionIndex, description, imageUrlIndex, imageUrl,
				tagsIndex, tagsIndex != 0 ? tagsConverter.convertToDatabaseValue(tags) : null, typeIndex, type);
		Long parentId = entity.getParentId();
		int parentIdIndex = parentId != null ? parentIdColumn : 0;
		Integer order = entity.getOrder();
		int orderIndex = order != null ? orderColumn : 0;
		Boolean isLeaf = entity.isLeaf();
		int isLeafIndex = isLeaf != null ? isLeafColumn : 0;
		Float relevance = entity.getRelevance();
		int relevanceIndex = relevance != null ? relevanceColumn : 0;
		// With all object slots empty, the long slots hold created and updated (always written)
		// and parentId; order and isLeaf fill two integer slots and the third is unused. isLeaf is
		// stored as 1 or 0, so false stays distinct from a null isLeaf, which has column 0.
		long id = collect313311(this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
				0, null, 0, null, 0, null, 0, null,
				createdColumn, entity.getCreated(), updatedColumn, entity.getUpdated(),
				parentIdIndex, parentIdIndex != 0 ? parentId : 0,
				orderIndex, orderIndex != 0 ? order : 0, isLeafIndex, isLeafIndex != 0 && isLeaf ? 1 : 0, 0, 0,
				relevanceIndex, relevanceIndex != 0 ? relevance : 0, 0, 0);
		// Writing back the returned id lets a new Category, put with id 0, be updated by the next
		// put instead of being inserted again.
		entity.setId(id);
		return id;
	}

	static final class Factory implements CursorFactory<Category> {
		@Override
		public Cursor<Category> createCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
			return new CategoryCursor(tx, dbCursor, boxStore);
		}
	}
}

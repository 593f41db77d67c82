/*
 * Describes the NotedEntity entity to ObjectBox and defines its 27 property descriptors plus two
 * relations. A singleton instance is created before the properties and relations that are built
 * against it, and the property array and primary-key alias come last. The key is objectId, and the
 * id getter reads getObjectId to match it. noteListRelation links each entity to one NoteList
 * through noteListIdProperty. efficiencyLabelsRelation links it to a list of EfficiencyLabel
 * objects without any target-id property.
 */
package de.mellatec.android.userdata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * ObjectBox helper class for entity {@link NotedEntity}.
 */
public final class NotedEntityInfo implements EntityInfo {

  public final static Class entityClass = NotedEntity.class;
  public final static CursorFactory cursorFactory = new NotedEntityCursor.Factory();
  static final NotedEntityIdGetter idGetter = new NotedEntityIdGetter();
  /**
   * Declared before every Property and RelationInfo field, because each of them takes this
   * instance while the class initializes.
   */
  public final static NotedEntityInfo instance = new NotedEntityInfo();


  @Override
  public CursorFactory getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public String getEntityName() {
    return "NotedEntity";
  }

  @Override
  public int getEntityId() {
    // Fixed entity id, distinct from the 7 returned by DalriLioEntityInfo.
    return 5;
  }

  @Override
  public IdGetter getIdGetter() {
    return idGetter;
  }

  @Override
  public Property getIdProperty() {
    return primaryKeyProperty;
  }

  @Override
  public Property[] getAllProperties() {
    return allProperties;
  }

  @Override
  public Class getEntityClass() {
    return entityClass;
  }

  @Override
  public String getDbName() {
    return "NotedEntity";
  }

  final static class NotedEntityIdGetter implements IdGetter {
    @Override
    public long getId(Object object) {
      NotedEntity entity = (NotedEntity) object;
      // Reads objectId, the same field primaryKeyProperty points at; an argument that is not a
      // NotedEntity throws ClassCastException.
      return entity.getObjectId();
    }
  }

  public final static Property<NotedEntity> orderProperty = new Property<>(instance, 0, 1, Integer.class, "order");

  public final static Property<NotedEntity> createdProperty = new Property<>(instance, 1, 2, long.class, "created");

  public final static Property<NotedEntity> updatedProperty = new Property<>(instance, 2, 3, long.class, "updated");

  /**
   * Property ids do not follow ordinals here: brand sits at index 3 but carries id 23, whereas
   * DalriLioEntityInfo gives the same field id 4.
   */
  public final static Property<NotedEntity> brandProperty = new Property<>(instance, 3, 23, String.class, "brand");

  public final static Property<NotedEntity> brandIdProperty = new Property<>(instance, 4, 24, Long.class, "brandId");

  public final static Property<NotedEntity> categoryProperty = new Property<>(instance, 5, 7, String.class, "category");

  public final static Property<NotedEntity> categoryIdProperty = new Property<>(instance, 6, 25, Long.class, "categoryId");

  /**
   * Stores the entity's List as a String column through ListStringConverter, with ordinal 7 and
   * property id 9.
   */
  public final static Property<NotedEntity> categoryTagsProperty = new Property<>(instance, 7, 9, String.class, "categoryTags", false, "categoryTags", ListStringConverter.class, List.class);

  public final static Property<NotedEntity> nameProperty = new Property<>(instance, 8, 26, String.class, "name");

  public final static Property<NotedEntity> typeProperty = new Property<>(instance, 9, 27, String.class, "type");

  /**
   * Primary key: the true flag and database name mark it, and both the id getter and
   * primaryKeyProperty resolve to it.
   */
  public final static Property<NotedEntity> objectIdProperty = new Property<>(instance, 10, 4, long.class, "objectId", true, "objectId");

  public final static Property<NotedEntity> objectTypeProperty = new Property<>(instance, 11, 5, String.class, "objectType");

  public final static Property<NotedEntity> userListEntryIdProperty = new Property<>(instance, 12, 6, Long.class, "userListEntryId");

  public final static Property<NotedEntity> imageUrlProperty = new Property<>(instance, 13, 10, String.class, "imageUrl");

  public final static Property<NotedEntity> whenNotedProperty = new Property<>(instance, 14, 11, Long.class, "whenNoted");

  public final static Property<NotedEntity> minPriceProperty = new Property<>(instance, 15, 12, Float.class, "minPrice");

  public final static Property<NotedEntity> isDeletedProperty = new Property<>(instance, 16, 22, boolean.class, "isDeleted");

  public final static Property<NotedEntity> notedPriceProperty = new Property<>(instance, 17, 13, Float.class, "notedPrice");

  /**
   * Primitive int, so this column always holds a number, unlike the boxed Integer offerCount in
   * DalriLioEntityInfo.
   */
  public final static Property<NotedEntity> offerCountProperty = new Property<>(instance, 18, 14, int.class, "offerCount");

  public final static Property<NotedEntity> combinedGradeProperty = new Property<>(instance, 19, 15, Float.class, "combinedGrade");

  public final static Property<NotedEntity> efficiencyLabelImageUrlProperty = new Property<>(instance, 20, 28, String.class, "efficiencyLabelImageUrl");

  public final static Property<NotedEntity> ratingCountProperty = new Property<>(instance, 21, 16, Integer.class, "ratingCount");

  public final static Property<NotedEntity> dealDiscountProperty = new Property<>(instance, 22, 17, Integer.class, "dealDiscount");

  public final static Property<NotedEntity> dealDiscountAbsoluteProperty = new Property<>(instance, 23, 18, Float.class, "dealDiscountAbsolute");

  public final static Property<NotedEntity> dealDiscountHotMarkerProperty = new Property<>(instance, 24, 19, boolean.class, "dealDiscountHotMarker");

  public final static Property<NotedEntity> dealDiscountTopMarkerProperty = new Property<>(instance, 25, 20, boolean.class, "dealDiscountTopMarker");

  /**
   * Holds the NoteList target id for noteListRelation. It passes true through the six-argument
   * constructor, unlike objectIdProperty, which also passes a database name.
   */
  public final static Property<NotedEntity> noteListIdProperty = new Property<>(instance, 26, 21, long.class, "noteListId", true);

  /**
   * Order must match the ordinals 0 to 26 given to the properties above.
   */
  public final static Property[] allProperties = {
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
      objectTypeProperty,
      userListEntryIdProperty,
      imageUrlProperty,
      whenNotedProperty,
      minPriceProperty,
      isDeletedProperty,
      notedPriceProperty,
      offerCountProperty,
      combinedGradeProperty,
      efficiencyLabelImageUrlProperty,
      ratingCountProperty,
      dealDiscountProperty,
      dealDiscountAbsoluteProperty,
      dealDiscountHotMarkerProperty,
      dealDiscountTopMarkerProperty,
      noteListIdProperty
  };

  public final static Property primaryKeyProperty = objectIdProperty;

  /**
   * Ties this entity to NoteListEntityInfo.INSTANCE through noteListIdProperty. The getter accepts
   * only NotedEntity and returns its noteList field.
   */
  public final static RelationInfo<NotedEntity, NoteList> noteListRelation =
      new RelationInfo(instance,
      NoteListEntityInfo.INSTANCE,
      noteListIdProperty,
      new ToOneGetter() {
        @Override
        public ToOne getToOne(Object object) {
          NotedEntity entity = (NotedEntity) object;
          return entity.noteList;
        }
      });

  /**
   * Built from a ToManyGetter that returns the entity's efficiencyLabels list, plus a numeric
   * argument instead of an id property, so no entry in allProperties backs this relation.
   */
  public final static RelationInfo<NotedEntity, EfficiencyLabel> efficiencyLabelsRelation =
      new RelationInfo(instance,
      EfficiencyLabelEntityInfo.instance,
      new ToManyGetter() {
        @Override
        public List getToMany(Object object) {
          NotedEntity entity = (NotedEntity) object;
          return entity.efficiencyLabels;
        }
      },
      2);

}

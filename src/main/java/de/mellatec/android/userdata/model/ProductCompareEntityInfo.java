/*
 * Describes the ProductCompareEntity entity to ObjectBox. A singleton instance returns its name,
 * entity id, class, cursor factory and id getter, and lists seven property descriptors. objectId
 * serves as the primary key for both the id getter and primaryKeyProperty. Because static fields
 * initialize in order, instance precedes the properties, and the array and key alias follow them.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox helper class for entity {@link ProductCompareEntity}.
 */
public final class ProductCompareEntityInfo implements EntityInfo {

  public final static Class entityClass = ProductCompareEntity.class;
  public final static CursorFactory cursorFactory = new ProductCompareEntityCursor.Factory();
  static final ProductCompareEntityIdGetter idGetter = new ProductCompareEntityIdGetter();
  /**
   * Declared ahead of the Property fields so that each is constructed with a non-null entity info.
   */
  public final static ProductCompareEntityInfo instance = new ProductCompareEntityInfo();


  @Override
  public CursorFactory getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public String getEntityName() {
    return "ProductCompareEntity";
  }

  @Override
  public int getEntityId() {
    // Fixed entity id, different from the values the other info classes return, such as 9 for
    // User.
    return 10;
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
    return "ProductCompareEntity";
  }

  final static class ProductCompareEntityIdGetter implements IdGetter {
    @Override
    public long getId(Object object) {
      ProductCompareEntity entity = (ProductCompareEntity) object;
      // Returns objectId, the field marked as primary key below; a non-matching argument throws
      // ClassCastException.
      return entity.getObjectId();
    }
  }

  public final static Property<ProductCompareEntity> orderProperty = new Property<>(instance, 0, 1, Integer.class, "order");

  public final static Property<ProductCompareEntity> createdProperty = new Property<>(instance, 1, 2, long.class, "created");

  public final static Property<ProductCompareEntity> updatedProperty = new Property<>(instance, 2, 3, long.class, "updated");

  /**
   * The true flag and database name make this the key; ordinal 3 and property id 4 differ by one
   * like the other fields here.
   */
  public final static Property<ProductCompareEntity> objectIdProperty = new Property<>(instance, 3, 4, long.class, "objectId", true, "objectId");

  public final static Property<ProductCompareEntity> objectTypeProperty = new Property<>(instance, 4, 5, String.class, "objectType");

  public final static Property<ProductCompareEntity> imageUrlProperty = new Property<>(instance, 5, 6, String.class, "imageUrl");

  /**
   * A single String column; the entity class decides what it holds.
   */
  public final static Property<ProductCompareEntity> brandAndNameProperty = new Property<>(instance, 6, 7, String.class, "brandAndName");

  /**
   * Array order must match ordinals 0 to 6.
   */
  public final static Property[] allProperties = {
      orderProperty,
      createdProperty,
      updatedProperty,
      objectIdProperty,
      objectTypeProperty,
      imageUrlProperty,
      brandAndNameProperty
  };

  public final static Property primaryKeyProperty = objectIdProperty;

}

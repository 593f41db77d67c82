/*
 * Describes the DalriLio entity to ObjectBox. A singleton instance reports the entity's name,
 * numeric id, class, cursor factory and id getter, and lists its 21 property descriptors. Static
 * fields initialize top to bottom, so instance exists before each Property is built against it.
 * allProperties and primaryKeyProperty are assigned only after every Property they reference. The
 * id getter and primaryKeyProperty both resolve to the id field, so reads and writes use the same
 * key.
 */
package de.mellatec.android.userdata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * ObjectBox helper class for entity {@link DalriLio}.
 */
public final class DalriLioEntityInfo implements EntityInfo {

  public final static Class entityClass = DalriLio.class;
  public final static CursorFactory cursorFactory = new DalriLioCursor.Factory();
  static final DalriLioIdGetter idGetter = new DalriLioIdGetter();
  /**
   * Must stay above the Property fields: a Property created before this assignment would receive a
   * null entity info.
   */
  public final static DalriLioEntityInfo instance = new DalriLioEntityInfo();


  @Override
  public CursorFactory getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public String getEntityName() {
    return "DalriLio";
  }

  @Override
  public int getEntityId() {
    // Fixed entity id; NotedEntityInfo returns 5 and PriceAlertEntityInfo 6, so each entity keeps
    // its own value.
    return 7;
  }

  @Override
  public IdGetter getIdGetter() {
    return idGetter;
  }

  @Override
  public Property getIdProperty() {
    // Resolves to idProperty, the only property here built with the id flag set to true.
    return primaryKeyProperty;
  }

  @Override
  public Property[] getAllProperties() {
    // Returns the shared static array itself, so a caller that writes into it changes the metadata
    // seen by every other caller.
    return allProperties;
  }

  @Override
  public Class getEntityClass() {
    return entityClass;
  }

  @Override
  public String getDbName() {
    return "DalriLio";
  }

  final static class DalriLioIdGetter implements IdGetter {
    @Override
    public long getId(Object object) {
      // Any object that is not a DalriLio throws ClassCastException; the returned value is the
      // field behind idProperty.
      DalriLio entity = (DalriLio) object;
      return entity.getId();
    }
  }

  /**
   * The second constructor argument is the position in allProperties (0 for order), and the third
   * is a separate property id (1 here) that need not follow that position.
   */
  public final static Property<DalriLio> orderProperty = new Property<>(instance, 0, 1, Integer.class, "order");

  public final static Property<DalriLio> createdProperty = new Property<>(instance, 1, 2, long.class, "created");

  public final static Property<DalriLio> updatedProperty = new Property<>(instance, 2, 3, long.class, "updated");

  public final static Property<DalriLio> brandProperty = new Property<>(instance, 3, 4, String.class, "brand");

  public final static Property<DalriLio> brandIdProperty = new Property<>(instance, 4, 5, Long.class, "brandId");

  public final static Property<DalriLio> categoryProperty = new Property<>(instance, 5, 6, String.class, "category");

  public final static Property<DalriLio> categoryIdProperty = new Property<>(instance, 6, 7, Long.class, "categoryId");

  /**
   * Index 7 but property id 21: the entity holds a List that ListStringConverter turns into the
   * String column named categoryTags.
   */
  public final static Property<DalriLio> categoryTagsProperty = new Property<>(instance, 7, 21, String.class, "categoryTags", false, "categoryTags", ListStringConverter.class, List.class);

  public final static Property<DalriLio> nameProperty = new Property<>(instance, 8, 8, String.class, "name");

  public final static Property<DalriLio> typeProperty = new Property<>(instance, 9, 9, String.class, "type");

  /**
   * Passing true plus a database name marks this as the primary key that the id getter reads.
   */
  public final static Property<DalriLio> idProperty = new Property<>(instance, 10, 10, long.class, "id", true, "id");

  public final static Property<DalriLio> eanProperty = new Property<>(instance, 11, 11, String.class, "ean");

  public final static Property<DalriLio> resultCountProperty = new Property<>(instance, 12, 12, int.class, "resultCount");

  public final static Property<DalriLio> objectIdProperty = new Property<>(instance, 13, 13, Long.class, "objectId");

  public final static Property<DalriLio> objectTypeProperty = new Property<>(instance, 14, 14, String.class, "objectType");

  public final static Property<DalriLio> minPriceProperty = new Property<>(instance, 15, 15, Float.class, "minPrice");

  /**
   * Boxed Integer here, whereas NotedEntityInfo declares offerCount as a primitive int.
   */
  public final static Property<DalriLio> offerCountProperty = new Property<>(instance, 16, 16, Integer.class, "offerCount");

  public final static Property<DalriLio> imageUrlProperty = new Property<>(instance, 17, 17, String.class, "imageUrl");

  public final static Property<DalriLio> shopNameProperty = new Property<>(instance, 18, 18, String.class, "shopName");

  public final static Property<DalriLio> scanDateDisplayProperty = new Property<>(instance, 19, 19, String.class, "scanDateDisplay");

  public final static Property<DalriLio> timestampProperty = new Property<>(instance, 20, 20, long.class, "timestamp");

  /**
   * Entries must stay in the same order as the ordinals given above, from order at 0 to timestamp
   * at 20.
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
      idProperty,
      eanProperty,
      resultCountProperty,
      objectIdProperty,
      objectTypeProperty,
      minPriceProperty,
      offerCountProperty,
      imageUrlProperty,
      shopNameProperty,
      scanDateDisplayProperty,
      timestampProperty
  };

  public final static Property primaryKeyProperty = idProperty;

}

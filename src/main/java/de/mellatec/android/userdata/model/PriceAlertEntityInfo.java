/*
 * Describes the PriceAlert entity to ObjectBox. A singleton instance reports its name, entity id,
 * class, cursor factory and id getter, and lists eight property descriptors. objectId is the
 * primary key: the id getter reads it through getObjectId and primaryKeyProperty exposes it.
 * Static fields initialize top to bottom, so instance precedes the properties and allProperties
 * follows them.
 */
package de.mellatec.android.userdata.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox helper class for entity {@link PriceAlert}.
 */
public final class PriceAlertEntityInfo implements EntityInfo {

  public final static Class entityClass = PriceAlert.class;
  public final static CursorFactory cursorFactory = new PriceAlertCursor.Factory();
  static final PriceAlertIdGetter idGetter = new PriceAlertIdGetter();
  /**
   * Must be assigned before the Property fields below, which each receive it as their entity info.
   */
  public final static PriceAlertEntityInfo instance = new PriceAlertEntityInfo();


  @Override
  public CursorFactory getCursorFactory() {
    return cursorFactory;
  }

  @Override
  public String getEntityName() {
    return "PriceAlert";
  }

  @Override
  public int getEntityId() {
    return 6;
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
    return "PriceAlert";
  }

  final static class PriceAlertIdGetter implements IdGetter {
    @Override
    public long getId(Object object) {
      PriceAlert entity = (PriceAlert) object;
      // Casting anything but a PriceAlert throws ClassCastException; the value is the objectId
      // key.
      return entity.getObjectId();
    }
  }

  public final static Property<PriceAlert> orderProperty = new Property<>(instance, 0, 1, Integer.class, "order");

  public final static Property<PriceAlert> createdProperty = new Property<>(instance, 1, 2, long.class, "created");

  public final static Property<PriceAlert> updatedProperty = new Property<>(instance, 2, 3, long.class, "updated");

  /**
   * Index 3 and property id 4; the true flag and database name make it the primary key.
   */
  public final static Property<PriceAlert> objectIdProperty = new Property<>(instance, 3, 4, long.class, "objectId", true, "objectId");

  public final static Property<PriceAlert> objectTypeProperty = new Property<>(instance, 4, 5, String.class, "objectType");

  public final static Property<PriceAlert> alertIdProperty = new Property<>(instance, 5, 6, Long.class, "alertId");

  /**
   * Boxed Float, so a record may hold no threshold at all, unlike the primitive boolean
   * hasTriggered below.
   */
  public final static Property<PriceAlert> thresholdPriceProperty = new Property<>(instance, 6, 7, Float.class, "thresholdPrice");

  public final static Property<PriceAlert> hasTriggeredProperty = new Property<>(instance, 7, 8, boolean.class, "hasTriggered");

  /**
   * Order mirrors the ordinals 0 to 7 passed to the properties above.
   */
  public final static Property[] allProperties = {
      orderProperty,
      createdProperty,
      updatedProperty,
      objectIdProperty,
      objectTypeProperty,
      alertIdProperty,
      thresholdPriceProperty,
      hasTriggeredProperty
  };

  public final static Property primaryKeyProperty = objectIdProperty;

}

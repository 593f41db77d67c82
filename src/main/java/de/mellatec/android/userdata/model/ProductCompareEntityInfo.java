package de.mellatec.android.userdata.model;

import io.objectbox.Property;

/**
 * ObjectBox helper class for entity {@link ProductCompareEntity}.
 */
public final class ProductCompareEntityInfo implements ph.c_2 {

  public final static Class entityClass = ProductCompareEntity.class;
  public final static th.b_2 cursorFactory = new ProductCompareEntityCursor.Factory();
  static final ProductCompareEntityIdGetter idGetter = new ProductCompareEntityIdGetter();
  /**
   * Must stay above the Property fields, which are built with this instance; static initializers
   * run in textual order.
   */
  public final static ProductCompareEntityInfo instance = new ProductCompareEntityInfo();


  @Override
  public th.b_2 A() {
    return cursorFactory;
  }

  @Override
  public String H() {
    return "ProductCompareEntity";
  }

  @Override
  public int I() {
    return 10;
  }

  @Override
  public th.c_2 k() {
    return idGetter;
  }

  @Override
  public Property[] u() {
    return allProperties;
  }

  @Override
  public Class w() {
    return entityClass;
  }

  @Override
  public String z() {
    return "ProductCompareEntity";
  }

  final static class ProductCompareEntityIdGetter implements th.c_2 {
    @Override
    public long a(Object object) {
      ProductCompareEntity entity = (ProductCompareEntity) object;
      return entity.getObjectId();
    }
  }

  public final static Property orderProperty = new Property(instance, 0, 1, Integer.class, "order");

  public final static Property createdProperty = new Property(instance, 1, 2, long.class, "created");

  public final static Property updatedProperty = new Property(instance, 2, 3, long.class, "updated");

  /**
   * Primary key, read by idGetter through getObjectId. Model ids here are always position plus
   * one.
   */
  public final static Property objectIdProperty = new Property(instance, 3, 4, long.class, "objectId", true, "objectId");

  public final static Property objectTypeProperty = new Property(instance, 4, 5, String.class, "objectType");

  public final static Property imageUrlProperty = new Property(instance, 5, 6, String.class, "imageUrl");

  public final static Property brandAndNameProperty = new Property(instance, 6, 7, String.class, "brandAndName");

  /**
   * Order must equal each property's second constructor argument, 0 through 6.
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

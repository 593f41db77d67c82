/*
 * Describes the TopCategory entity to ObjectBox with seven Property descriptors, a cursor factory
 * and an id getter, all static and built once in declaration order. The interface methods only
 * return these statics or fixed literals, and no relation is declared.
 */
package de.mellatec.android.cachedata.model;

import io.objectbox.Property;

/**
 * ObjectBox meta info for {@link TopCategory}.
 */
@SuppressWarnings("all")
public final class TopCategoryEntityInfo implements io.objectbox.EntityInfo {

  public static final Class<TopCategory> __ENTITY_CLASS = TopCategory.class;
  public static final io.objectbox.internal.CursorFactory __CURSOR_FACTORY = new TopCategoryCursor.Factory();
  static final TopCategoryIdGetter __ID_GETTER = new TopCategoryIdGetter();
  
  /**
   * Must precede the Property fields that pass it, since static fields initialize top to bottom.
   */
  public final static TopCategoryEntityInfo __INSTANCE = new TopCategoryEntityInfo();
  
  public final static Property<TopCategory> order = new Property<>(__INSTANCE, 0, 1, Integer.class, "order");
  
  public final static Property<TopCategory> created = new Property<>(__INSTANCE, 1, 2, long.class, "created");
  
  public final static Property<TopCategory> updated = new Property<>(__INSTANCE, 2, 3, long.class, "updated");
  
  /**
   * Marked as the id property by true and "id"; every field here keeps model id equal to ordinal
   * plus one, e.g. ordinal 3 gives id 4.
   */
  public final static Property<TopCategory> id = new Property<>(__INSTANCE, 3, 4, long.class, "id", true, "id");
  
  public final static Property<TopCategory> description = new Property<>(__INSTANCE, 4, 5, String.class, "description");
  
  public final static Property<TopCategory> imageUrl = new Property<>(__INSTANCE, 5, 6, String.class, "imageUrl");
  
  /**
   * Boxed Float lets relevance be null, whereas created and updated are primitive long.
   */
  public final static Property<TopCategory> relevance = new Property<>(__INSTANCE, 6, 7, Float.class, "relevance");
  
  /**
   * Slot index must equal each property's ordinal, so reordering here requires renumbering above.
   */
  @SuppressWarnings("unchecked")
  public final static Property<TopCategory>[] __ALL_PROPERTIES = new Property[]{
      order,
      created,
      updated,
      id,
      description,
      imageUrl,
      relevance
  };
  
  public final static Property<TopCategory> __ID_PROPERTY = id;
  
  @Override
  public Class<TopCategory> getEntityClass() {
    return __ENTITY_CLASS;
  }
  
  @Override
  public String getEntityName() {
    return "TopCategory";
  }
  
  @Override
  public String getDbName() {
    return "TopCategory";
  }
  
  @Override
  public io.objectbox.internal.CursorFactory getCursorFactory() {
    return __CURSOR_FACTORY;
  }
  
  @Override
  public io.objectbox.internal.IdGetter getIdGetter() {
    return __ID_GETTER;
  }
  
  @Override
  public Property<TopCategory>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property getIdProperty() {
    return __ID_PROPERTY;
  }
  
  @Override
  public int getEntityId() {
    return 25;
  }
  
  /**
   * Casts to TopCategory and returns getId(); null throws NullPointerException, another type
   * ClassCastException.
   */
  static final class TopCategoryIdGetter implements io.objectbox.internal.IdGetter {
    @Override
    public long getId(Object object) {
      return getId((TopCategory) object);
    }

    public long getId(TopCategory object) {
      return object.getId();
    }
  }
}

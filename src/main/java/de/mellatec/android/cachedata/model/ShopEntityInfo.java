/*
 * Describes the Shop entity to ObjectBox through one shared metadata object: the entity class, a
 * cursor factory, an id getter, one Property per stored field and four to-many relations. Static
 * fields are built once, top to bottom, during class initialization. So __INSTANCE must precede
 * every Property and RelationInfo that passes it, and __ALL_PROPERTIES must follow the properties
 * it lists. The interface methods only return these prebuilt statics, so each caller gets the same
 * objects.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListIntConverter;
import de.mellatec.android.data.helpers.ListStringConverter;
import io.objectbox.Property;

import java.util.List;

/**
 * ObjectBox meta info for {@link Shop}.
 */
@SuppressWarnings("all")
public final class ShopEntityInfo implements io.objectbox.EntityInfo {

  public static final Class<Shop> __ENTITY_CLASS = Shop.class;
  public static final io.objectbox.internal.CursorFactory __CURSOR_FACTORY = new ShopCursor.Factory();
  static final ShopIdGetter __ID_GETTER = new ShopIdGetter();
  
  /**
   * Declared before the Property and RelationInfo fields because static initializers run in
   * textual order; placed lower, those fields would receive null as their owning entity.
   */
  public final static ShopEntityInfo __INSTANCE = new ShopEntityInfo();
  
  /**
   * Arguments are the owning info, the ordinal (its index in __ALL_PROPERTIES), the model property
   * id, the Java type and the name; true plus "id" marks the id property and its column. Every
   * Shop field keeps model id equal to ordinal plus one, e.g. ordinal 0 gives id 1.
   */
  public final static Property<Shop> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
  
  public final static Property<Shop> companyCity = new Property<>(__INSTANCE, 1, 2, String.class, "companyCity");
  
  public final static Property<Shop> companyCountry = new Property<>(__INSTANCE, 2, 3, String.class, "companyCountry");
  
  public final static Property<Shop> companyName = new Property<>(__INSTANCE, 3, 4, String.class, "companyName");
  
  public final static Property<Shop> companyStreet = new Property<>(__INSTANCE, 4, 5, String.class, "companyStreet");
  
  public final static Property<Shop> companyUrl = new Property<>(__INSTANCE, 5, 6, String.class, "companyUrl");
  
  public final static Property<Shop> companyZipCode = new Property<>(__INSTANCE, 6, 7, String.class, "companyZipCode");
  
  public final static Property<Shop> description = new Property<>(__INSTANCE, 7, 8, String.class, "description");
  
  public final static Property<Shop> logoUrl = new Property<>(__INSTANCE, 8, 9, String.class, "logoUrl");
  
  public final static Property<Shop> name = new Property<>(__INSTANCE, 9, 10, String.class, "name");
  
  /**
   * Boxed Integer lets returnDays be null, unlike the primitive int of userReviewCount.
   */
  public final static Property<Shop> returnDays = new Property<>(__INSTANCE, 10, 11, Integer.class, "returnDays");
  
  public final static Property<Shop> supportFax = new Property<>(__INSTANCE, 11, 12, String.class, "supportFax");
  
  public final static Property<Shop> supportMail = new Property<>(__INSTANCE, 12, 13, String.class, "supportMail");
  
  public final static Property<Shop> supportPhone = new Property<>(__INSTANCE, 13, 14, String.class, "supportPhone");
  
  /**
   * Stored as a String column but typed List on Shop; ListStringConverter translates both ways, so
   * changing either type means changing the converter.
   */
  public final static Property<Shop> tags = new Property<>(__INSTANCE, 14, 15, String.class, "tags", false, "tags", ListStringConverter.class, List.class);
  
  public final static Property<Shop> userReviewCount = new Property<>(__INSTANCE, 15, 16, int.class, "userReviewCount");
  
  /**
   * Same pattern as tags, with ListIntConverter mapping the List to the String column.
   */
  public final static Property<Shop> userReviewHistogram = new Property<>(__INSTANCE, 16, 17, String.class, "userReviewHistogram", false, "userReviewHistogram", ListIntConverter.class, List.class);
  
  public final static Property<Shop> userReviewRating = new Property<>(__INSTANCE, 17, 18, Float.class, "userReviewRating");
  
  /**
   * Position n must hold the property built with ordinal n; declared after all properties so no
   * slot is still null.
   */
  @SuppressWarnings("unchecked")
  public final static Property<Shop>[] __ALL_PROPERTIES = new Property[]{
      id,
      companyCity,
      companyCountry,
      companyName,
      companyStreet,
      companyUrl,
      companyZipCode,
      description,
      logoUrl,
      name,
      returnDays,
      supportFax,
      supportMail,
      supportPhone,
      tags,
      userReviewCount,
      userReviewHistogram,
      userReviewRating
  };
  
  public final static Property<Shop> __ID_PROPERTY = id;
  
  /**
   * Arguments are the source info, the target info, a getter for the Shop's list and the
   * relation's model id; the four Shop relations use 32 to 35.
   */
  public final static io.objectbox.relation.RelationInfo<Shop, PaymentMethod> paymentMethods = new io.objectbox.relation.RelationInfo(
      __INSTANCE, PaymentMethodInfo.instance, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Shop entity) {
      return entity.paymentMethods;
        }

        @Override
        public List getToMany(Object entity) {
      // Casts and delegates to the typed overload, so a non-Shop argument fails with
      // ClassCastException.
      return getToMany((Shop) entity);
        }
      }, 32
  );
  
  public final static io.objectbox.relation.RelationInfo<Shop, ShippingMethod> shippingMethods = new io.objectbox.relation.RelationInfo(
      __INSTANCE, ShippingMethodEntityInfo.__INSTANCE, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Shop entity) {
      return entity.shippingMethods;
        }

        @Override
        public List getToMany(Object entity) {
      return getToMany((Shop) entity);
        }
      }, 33
  );
  
  public final static io.objectbox.relation.RelationInfo<Shop, Certificate> certificates = new io.objectbox.relation.RelationInfo(
      __INSTANCE, CertificateInfo.__INSTANCE, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Shop entity) {
      return entity.certificates;
        }

        @Override
        public List getToMany(Object entity) {
      return getToMany((Shop) entity);
        }
      }, 34
  );
  
  public final static io.objectbox.relation.RelationInfo<Shop, ShopReview> reviews = new io.objectbox.relation.RelationInfo(
      __INSTANCE, ShopReviewEntityInfo.__INSTANCE, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(Shop entity) {
      return entity.reviews;
        }

        @Override
        public List getToMany(Object entity) {
      return getToMany((Shop) entity);
        }
      }, 35
  );
  
  @Override
  public Class<Shop> getEntityClass() {
    return __ENTITY_CLASS;
  }
  
  @Override
  public String getEntityName() {
    // Matches getDbName, so the Java-side and stored entity names are the same.
    return "Shop";
  }
  
  @Override
  public String getDbName() {
    return "Shop";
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
  public Property<Shop>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property getIdProperty() {
    return __ID_PROPERTY;
  }
  
  @Override
  public int getEntityId() {
    // Model id of the Shop entity; the other infos here return 23 to 26.
    return 21;
  }
  
  static final class ShopIdGetter implements io.objectbox.internal.IdGetter {
    @Override
    public long getId(Object object) {
      // Same cast-and-delegate shape as the relation getters; a null argument throws
      // NullPointerException when getId() is called.
      return getId((Shop) object);
    }

    public long getId(Shop object) {
      return object.getId();
    }
  }
}

package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListIntConverter;
import de.mellatec.android.data.helpers.ListStringConverter;
import io.objectbox.Property;

import java.util.List;

/**
 * ObjectBox meta info for {@link Shop}.
 */
@SuppressWarnings("all")
public final class ShopEntityInfo implements ph.c_2 {

  public static final Class<Shop> __ENTITY_CLASS = Shop.class;
  public static final th.b_2 __CURSOR_FACTORY = new ShopCursor.Factory();
  static final ShopIdGetter __ID_GETTER = new ShopIdGetter();
  
  public final static ShopEntityInfo __INSTANCE = new ShopEntityInfo();
  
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
  
  public final static Property<Shop> returnDays = new Property<>(__INSTANCE, 10, 11, Integer.class, "returnDays");
  
  public final static Property<Shop> supportFax = new Property<>(__INSTANCE, 11, 12, String.class, "supportFax");
  
  public final static Property<Shop> supportMail = new Property<>(__INSTANCE, 12, 13, String.class, "supportMail");
  
  public final static Property<Shop> supportPhone = new Property<>(__INSTANCE, 13, 14, String.class, "supportPhone");
  
  public final static Property<Shop> tags = new Property<>(__INSTANCE, 14, 15, String.class, "tags", false, "tags", ListStringConverter.class, List.class);
  
  public final static Property<Shop> userReviewCount = new Property<>(__INSTANCE, 15, 16, int.class, "userReviewCount");
  
  public final static Property<Shop> userReviewHistogram = new Property<>(__INSTANCE, 16, 17, String.class, "userReviewHistogram", false, "userReviewHistogram", ListIntConverter.class, List.class);
  
  public final static Property<Shop> userReviewRating = new Property<>(__INSTANCE, 17, 18, Float.class, "userReviewRating");
  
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
  
  public final static yh.a_2 paymentMethods = new yh.a_2(
      __INSTANCE, PaymentMethodInfo.__INSTANCE, new th.g_2() {
        public List getToMany(Shop entity) {
      return entity.paymentMethods;
        }

        @Override
        public List j(Object entity) {
      return getToMany((Shop) entity);
        }
      }, 32
  );
  
  public final static yh.a_2 shippingMethods = new yh.a_2(
      __INSTANCE, ShippingMethodEntityInfo.__INSTANCE, new th.g_2() {
        public List getToMany(Shop entity) {
      return entity.shippingMethods;
        }

        @Override
        public List j(Object entity) {
      return getToMany((Shop) entity);
        }
      }, 33
  );
  
  public final static yh.a_2 certificates = new yh.a_2(
      __INSTANCE, CertificateInfo.__INSTANCE, new th.g_2() {
        public List getToMany(Shop entity) {
      return entity.certificates;
        }

        @Override
        public List j(Object entity) {
      return getToMany((Shop) entity);
        }
      }, 34
  );
  
  public final static yh.a_2 reviews = new yh.a_2(
      __INSTANCE, ShopReviewEntityInfo.__INSTANCE, new th.g_2() {
        public List getToMany(Shop entity) {
      return entity.reviews;
        }

        @Override
        public List j(Object entity) {
      return getToMany((Shop) entity);
        }
      }, 35
  );
  
  @Override
  public Class<Shop> w() {
    return __ENTITY_CLASS;
  }
  
  @Override
  public String H() {
    return "Shop";
  }
  
  @Override
  public String z() {
    return "Shop";
  }
  
  @Override
  public th.b_2 A() {
    return __CURSOR_FACTORY;
  }
  
  @Override
  public th.c_2 k() {
    return __ID_GETTER;
  }
  
  @Override
  public Property<Shop>[] u() {
    return __ALL_PROPERTIES;
  }
  
  @Override
  public int I() {
    return 21;
  }
  
  static final class ShopIdGetter implements th.c_2 {
    @Override
    public long a(Object object) {
      return getId((Shop) object);
    }

    public long getId(Shop object) {
      return object.getId();
    }
  }
}

/*
 * Describes the TopDealProduct entity to ObjectBox: twenty-one Property descriptors, a cursor
 * factory, an id getter and one to-many relation to EfficiencyLabel. All are statics built once in
 * declaration order. So __INSTANCE comes first, and __ALL_PROPERTIES follows the properties it
 * lists. The interface methods only return these statics or fixed literals.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;
import io.objectbox.Property;

import java.util.List;

/**
 * ObjectBox meta info for {@link TopDealProduct}.
 */
@SuppressWarnings("all")
public final class TopDealProductEntityInfo implements io.objectbox.EntityInfo {

  public static final Class<TopDealProduct> __ENTITY_CLASS = TopDealProduct.class;
  /**
   * Unlike the other infos here, the factory class is
   * TopDealProductCursor.TopDealProductCursorFactory; getCursorFactory returns this one shared
   * instance.
   */
  public static final io.objectbox.internal.CursorFactory __CURSOR_FACTORY = new TopDealProductCursor.TopDealProductCursorFactory();
  static final TopDealProductIdGetter __ID_GETTER = new TopDealProductIdGetter();
  
  /**
   * Placed before the Property and RelationInfo fields, which would otherwise receive null as
   * their owner.
   */
  public final static TopDealProductEntityInfo __INSTANCE = new TopDealProductEntityInfo();
  
  public final static Property<TopDealProduct> order = new Property<>(__INSTANCE, 0, 1, Integer.class, "order");
  
  public final static Property<TopDealProduct> created = new Property<>(__INSTANCE, 1, 2, long.class, "created");
  
  public final static Property<TopDealProduct> updated = new Property<>(__INSTANCE, 2, 3, long.class, "updated");
  
  public final static Property<TopDealProduct> brand = new Property<>(__INSTANCE, 3, 4, String.class, "brand");
  
  public final static Property<TopDealProduct> brandId = new Property<>(__INSTANCE, 4, 5, Long.class, "brandId");
  
  public final static Property<TopDealProduct> category = new Property<>(__INSTANCE, 5, 6, String.class, "category");
  
  public final static Property<TopDealProduct> categoryId = new Property<>(__INSTANCE, 6, 7, Long.class, "categoryId");
  
  /**
   * Ordinal 7 carries model id 13, while name through baseProductId keep ids 8 to 12 equal to
   * their ordinals; the List is stored as a String column through ListStringConverter.
   */
  public final static Property<TopDealProduct> categoryTags = new Property<>(__INSTANCE, 7, 13, String.class, "categoryTags", false, "categoryTags", ListStringConverter.class, List.class);
  
  public final static Property<TopDealProduct> name = new Property<>(__INSTANCE, 8, 8, String.class, "name");
  
  public final static Property<TopDealProduct> type = new Property<>(__INSTANCE, 9, 9, String.class, "type");
  
  public final static Property<TopDealProduct> id = new Property<>(__INSTANCE, 10, 10, long.class, "id", true, "id");
  
  /**
   * Primitive long, so productId always holds a value, whereas baseProductId is a nullable Long.
   */
  public final static Property<TopDealProduct> productId = new Property<>(__INSTANCE, 11, 11, long.class, "productId");
  
  public final static Property<TopDealProduct> baseProductId = new Property<>(__INSTANCE, 12, 12, Long.class, "baseProductId");
  
  /**
   * From here ids run one above the ordinal, e.g. ordinal 13 has id 14, through
   * dealDiscountTopMarker at ordinal 16 with id 17.
   */
  public final static Property<TopDealProduct> dealDiscount = new Property<>(__INSTANCE, 13, 14, Integer.class, "dealDiscount");
  
  public final static Property<TopDealProduct> dealDiscountAbsolute = new Property<>(__INSTANCE, 14, 15, Float.class, "dealDiscountAbsolute");
  
  public final static Property<TopDealProduct> dealDiscountHotMarker = new Property<>(__INSTANCE, 15, 16, boolean.class, "dealDiscountHotMarker");
  
  public final static Property<TopDealProduct> dealDiscountTopMarker = new Property<>(__INSTANCE, 16, 17, boolean.class, "dealDiscountTopMarker");
  
  /**
   * Ordinal 17 maps to model id 22; imageUrl and minPrice then return to ids 18 and 19, equal to
   * their ordinals, and relevance takes id 21 at ordinal 20.
   */
  public final static Property<TopDealProduct> efficiencyLabelImageUrl = new Property<>(__INSTANCE, 17, 22, String.class, "efficiencyLabelImageUrl");
  
  public final static Property<TopDealProduct> imageUrl = new Property<>(__INSTANCE, 18, 18, String.class, "imageUrl");
  
  public final static Property<TopDealProduct> minPrice = new Property<>(__INSTANCE, 19, 19, Float.class, "minPrice");
  
  public final static Property<TopDealProduct> relevance = new Property<>(__INSTANCE, 20, 21, Float.class, "relevance");
  
  /**
   * Index n must hold the property with ordinal n, matching declaration order rather than model id
   * order.
   */
  @SuppressWarnings("unchecked")
  public final static Property<TopDealProduct>[] __ALL_PROPERTIES = new Property[]{
      order,
      created,
      updated,
      brand,
      brandId,
      category,
      categoryId,
      categoryTags,
      name,
      type,
      id,
      productId,
      baseProductId,
      dealDiscount,
      dealDiscountAbsolute,
      dealDiscountHotMarker,
      dealDiscountTopMarker,
      efficiencyLabelImageUrl,
      imageUrl,
      minPrice,
      relevance
  };
  
  public final static Property<TopDealProduct> __ID_PROPERTY = id;
  /**
   * Links each TopDealProduct to its efficiencyLabels list under relation model id 37, with
   * EfficiencyLabelInfo.instance as the target info.
   */
  public final static io.objectbox.relation.RelationInfo<TopDealProduct, EfficiencyLabel> efficiencyLabels = new io.objectbox.relation.RelationInfo(
      __INSTANCE, EfficiencyLabelInfo.instance, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(TopDealProduct entity) {
      return entity.efficiencyLabels;
        }

        @Override
        public List getToMany(Object entity) {
      // Casts to TopDealProduct and delegates, so another type fails with ClassCastException.
      return getToMany((TopDealProduct) entity);
        }
      }, 37
  );
  
  @Override
  public Class<TopDealProduct> getEntityClass() {
    return __ENTITY_CLASS;
  }
  
  @Override
  public String getEntityName() {
    return "TopDealProduct";
  }
  
  @Override
  public String getDbName() {
    return "TopDealProduct";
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
  public Property<TopDealProduct>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property getIdProperty() {
    return __ID_PROPERTY;
  }
  
  @Override
  public int getEntityId() {
    // Model id of this entity, separate from the 21 and 23 to 25 used by the other infos here.
    return 26;
  }
  
  /**
   * Casts to TopDealProduct and returns getId(); null throws NullPointerException, another type
   * ClassCastException.
   */
  static final class TopDealProductIdGetter implements io.objectbox.internal.IdGetter {
    @Override
    public long getId(Object object) {
      return getId((TopDealProduct) object);
    }

    public long getId(TopDealProduct object) {
      return object.getId();
    }
  }
}

/*
 * Describes the TopBaseProduct entity to ObjectBox: a cursor factory, an id getter, twenty-eight
 * Property descriptors and one to-many relation to EfficiencyLabel. Everything is a static built
 * once in declaration order. __INSTANCE precedes the properties and the relation that pass it, and
 * __ALL_PROPERTIES follows the properties it lists. The interface methods only return these
 * statics or fixed literals.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;
import io.objectbox.Property;

import java.util.List;

/**
 * ObjectBox meta info for {@link TopBaseProduct}.
 */
@SuppressWarnings("all")
public final class TopBaseProductEntityInfo implements io.objectbox.EntityInfo {

  public static final Class<TopBaseProduct> __ENTITY_CLASS = TopBaseProduct.class;
  public static final io.objectbox.internal.CursorFactory __CURSOR_FACTORY = new TopBaseProductCursor.Factory();
  static final TopBaseProductIdGetter __ID_GETTER = new TopBaseProductIdGetter();
  
  /**
   * Needed before any field that passes it; placed lower, static initialization would hand those
   * fields null.
   */
  public final static TopBaseProductEntityInfo __INSTANCE = new TopBaseProductEntityInfo();
  
  public final static Property<TopBaseProduct> order = new Property<>(__INSTANCE, 0, 1, Integer.class, "order");
  
  public final static Property<TopBaseProduct> created = new Property<>(__INSTANCE, 1, 2, long.class, "created");
  
  public final static Property<TopBaseProduct> updated = new Property<>(__INSTANCE, 2, 3, long.class, "updated");
  
  public final static Property<TopBaseProduct> brand = new Property<>(__INSTANCE, 3, 4, String.class, "brand");
  
  /**
   * Boxed Long lets brandId be null, unlike primitives such as offerCount.
   */
  public final static Property<TopBaseProduct> brandId = new Property<>(__INSTANCE, 4, 5, Long.class, "brandId");
  
  public final static Property<TopBaseProduct> category = new Property<>(__INSTANCE, 5, 6, String.class, "category");
  
  public final static Property<TopBaseProduct> categoryId = new Property<>(__INSTANCE, 6, 7, Long.class, "categoryId");
  
  /**
   * Ordinal and model id diverge here: ordinal 7 carries id 12, while name, type and id keep ids 8
   * to 10 equal to their ordinals. The List value is stored as a String column via
   * ListStringConverter.
   */
  public final static Property<TopBaseProduct> categoryTags = new Property<>(__INSTANCE, 7, 12, String.class, "categoryTags", false, "categoryTags", ListStringConverter.class, List.class);
  
  public final static Property<TopBaseProduct> name = new Property<>(__INSTANCE, 8, 8, String.class, "name");
  
  public final static Property<TopBaseProduct> type = new Property<>(__INSTANCE, 9, 9, String.class, "type");
  
  /**
   * Marked as the id property by true and "id", at ordinal 10 with model id 10.
   */
  public final static Property<TopBaseProduct> id = new Property<>(__INSTANCE, 10, 10, long.class, "id", true, "id");
  
  public final static Property<TopBaseProduct> combinedGrade = new Property<>(__INSTANCE, 11, 11, Float.class, "combinedGrade");
  
  /**
   * Ordinal 12 maps to model id 30, the highest here; code that indexes by ordinal must not assume
   * id 12, which belongs to categoryTags.
   */
  public final static Property<TopBaseProduct> efficiencyLabelImageUrl = new Property<>(__INSTANCE, 12, 30, String.class, "efficiencyLabelImageUrl");
  
  public final static Property<TopBaseProduct> imageUrl = new Property<>(__INSTANCE, 13, 13, String.class, "imageUrl");
  
  public final static Property<TopBaseProduct> minPrice = new Property<>(__INSTANCE, 14, 14, Float.class, "minPrice");
  
  public final static Property<TopBaseProduct> offerCount = new Property<>(__INSTANCE, 15, 15, int.class, "offerCount");
  
  /**
   * Ids skip 16: ordinal 16 takes id 17, and ordinals 16 to 21 all use ordinal plus one.
   */
  public final static Property<TopBaseProduct> ratingCount = new Property<>(__INSTANCE, 16, 17, Integer.class, "ratingCount");
  
  public final static Property<TopBaseProduct> relevance = new Property<>(__INSTANCE, 17, 18, Float.class, "relevance");
  
  public final static Property<TopBaseProduct> shippingCosts = new Property<>(__INSTANCE, 18, 19, Float.class, "shippingCosts");
  
  public final static Property<TopBaseProduct> showBrand = new Property<>(__INSTANCE, 19, 20, Boolean.class, "showBrand");
  
  public final static Property<TopBaseProduct> testCount = new Property<>(__INSTANCE, 20, 21, Integer.class, "testCount");
  
  public final static Property<TopBaseProduct> testRating = new Property<>(__INSTANCE, 21, 22, Float.class, "testRating");
  
  /**
   * Ids skip 23: ordinals 22 to 27 use ordinal plus two, ending with id 29 at ordinal 27.
   */
  public final static Property<TopBaseProduct> userReviewCount = new Property<>(__INSTANCE, 22, 24, Integer.class, "userReviewCount");
  
  public final static Property<TopBaseProduct> userReviewRating = new Property<>(__INSTANCE, 23, 25, Float.class, "userReviewRating");
  
  public final static Property<TopBaseProduct> dealDiscount = new Property<>(__INSTANCE, 24, 26, Integer.class, "dealDiscount");
  
  public final static Property<TopBaseProduct> dealDiscountAbsolute = new Property<>(__INSTANCE, 25, 27, Float.class, "dealDiscountAbsolute");
  
  /**
   * Primitive boolean, so the two markers always read true or false, unlike the nullable Boolean
   * showBrand.
   */
  public final static Property<TopBaseProduct> dealDiscountHotMarker = new Property<>(__INSTANCE, 26, 28, boolean.class, "dealDiscountHotMarker");
  
  public final static Property<TopBaseProduct> dealDiscountTopMarker = new Property<>(__INSTANCE, 27, 29, boolean.class, "dealDiscountTopMarker");
  
  /**
   * Index n must hold the property with ordinal n, which is the declaration order above, not the
   * model id order.
   */
  @SuppressWarnings("unchecked")
  public final static Property<TopBaseProduct>[] __ALL_PROPERTIES = new Property[]{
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
      combinedGrade,
      efficiencyLabelImageUrl,
      imageUrl,
      minPrice,
      offerCount,
      ratingCount,
      relevance,
      shippingCosts,
      showBrand,
      testCount,
      testRating,
      userReviewCount,
      userReviewRating,
      dealDiscount,
      dealDiscountAbsolute,
      dealDiscountHotMarker,
      dealDiscountTopMarker
  };
  
  public final static Property<TopBaseProduct> __ID_PROPERTY = id;
  /**
   * Links each TopBaseProduct to its efficiencyLabels list with relation model id 36; the target
   * info is reached through EfficiencyLabelInfo.instance.
   */
  public final static io.objectbox.relation.RelationInfo<TopBaseProduct, EfficiencyLabel> efficiencyLabels = new io.objectbox.relation.RelationInfo(
      __INSTANCE, EfficiencyLabelInfo.instance, new io.objectbox.internal.ToManyGetter() {
        public List getToMany(TopBaseProduct entity) {
      return entity.efficiencyLabels;
        }

        @Override
        public List getToMany(Object entity) {
      // Casts to TopBaseProduct and delegates, so any other type fails with ClassCastException.
      return getToMany((TopBaseProduct) entity);
        }
      }, 36
  );
  
  @Override
  public Class<TopBaseProduct> getEntityClass() {
    return __ENTITY_CLASS;
  }
  
  @Override
  public String getEntityName() {
    return "TopBaseProduct";
  }
  
  @Override
  public String getDbName() {
    return "TopBaseProduct";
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
  public Property<TopBaseProduct>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property getIdProperty() {
    return __ID_PROPERTY;
  }
  
  @Override
  public int getEntityId() {
    // Model id of this entity; each info shown here returns its own value.
    return 24;
  }
  
  /**
   * Resolves an id by casting and calling getId(); null throws NullPointerException, another type
   * ClassCastException.
   */
  static final class TopBaseProductIdGetter implements io.objectbox.internal.IdGetter {
    @Override
    public long getId(Object object) {
      return getId((TopBaseProduct) object);
    }

    public long getId(TopBaseProduct object) {
      return object.getId();
    }
  }
}

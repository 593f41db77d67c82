/*
 * Describes the SearchHit entity to ObjectBox: twenty-four properties, the objectId id property,
 * the cursor factory and a standalone relation to EfficiencyLabel. SearchHitCursor reads its
 * property ids from these Property fields, and SearchResultInfo points its hits relation at the
 * __INSTANCE here. Ordinals run from 0 to 23 in declaration order while model ids do not, so a
 * property must be reached through its field, not by its position.
 */
package de.mellatec.android.cachedata.model.search;

import de.mellatec.android.cachedata.model.EfficiencyLabel;
import de.mellatec.android.cachedata.model.EfficiencyLabelInfo;
import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

/**
 * ObjectBox entity info (properties and relations) for {@link SearchHit}.
 */
public final class SearchHitInfo implements EntityInfo<SearchHit> {

  public final static Class<SearchHit> __ENTITY_CLASS = SearchHit.class;

  /**
   * Uses SearchHitCursor.CursorFactory, which builds one SearchHitCursor per transaction handle.
   */
  public final static CursorFactory<SearchHit> __CURSOR_FACTORY = new SearchHitCursor.CursorFactory();
  final static SearchHitInfo.IdGetter __ID_GETTER = new SearchHitInfo.IdGetter();

  public final static SearchHitInfo __INSTANCE = new SearchHitInfo();

  /**
   * Properties of boxed type (Integer, Long, Float), such as order, may be null; the cursor skips
   * them when they are.
   */
  public final static Property<SearchHit> order = new Property<SearchHit>(__INSTANCE, 0, 1, Integer.class, "order");

  public final static Property<SearchHit> created = new Property<SearchHit>(__INSTANCE, 1, 2, long.class, "created");

  public final static Property<SearchHit> updated = new Property<SearchHit>(__INSTANCE, 2, 3, long.class, "updated");

  public final static Property<SearchHit> brand = new Property<SearchHit>(__INSTANCE, 3, 4, String.class, "brand");

  public final static Property<SearchHit> brandId = new Property<SearchHit>(__INSTANCE, 4, 5, Long.class, "brandId");

  public final static Property<SearchHit> category = new Property<SearchHit>(__INSTANCE, 5, 6, String.class, "category");

  public final static Property<SearchHit> categoryId = new Property<SearchHit>(__INSTANCE, 6, 7, Long.class, "categoryId");

  /**
   * Ordinal 7 but model id 12. Stored as a String and mapped to a List by ListStringConverter.
   */
  public final static Property<SearchHit> categoryTags = new Property<SearchHit>(__INSTANCE, 7, 12, String.class, "categoryTags", false, "categoryTags", ListStringConverter.class, List.class);

  public final static Property<SearchHit> name = new Property<SearchHit>(__INSTANCE, 8, 8, String.class, "name");

  public final static Property<SearchHit> type = new Property<SearchHit>(__INSTANCE, 9, 9, String.class, "type");

  /**
   * The id property, at ordinal 10 with model id 10. The true flag marks it as the id, and
   * __ID_PROPERTY below refers to it.
   */
  public final static Property<SearchHit> objectId = new Property<SearchHit>(__INSTANCE, 10, 10, long.class, "objectId", true, "objectId");

  public final static Property<SearchHit> docType = new Property<SearchHit>(__INSTANCE, 11, 11, String.class, "docType");

  public final static Property<SearchHit> imageUrl = new Property<SearchHit>(__INSTANCE, 12, 13, String.class, "imageUrl");

  /**
   * Ordinal 13 with model id 24, the highest id here.
   */
  public final static Property<SearchHit> condition = new Property<SearchHit>(__INSTANCE, 13, 24, String.class, "condition");

  public final static Property<SearchHit> minPrice = new Property<SearchHit>(__INSTANCE, 14, 14, Float.class, "minPrice");

  public final static Property<SearchHit> offerCount = new Property<SearchHit>(__INSTANCE, 15, 15, int.class, "offerCount");

  public final static Property<SearchHit> combinedGrade = new Property<SearchHit>(__INSTANCE, 16, 16, Float.class, "combinedGrade");

  /**
   * Ordinal 17, model id 23. From ratingCount on, each id is one below its ordinal, for example
   * ratingCount at 18 has id 17.
   */
  public final static Property<SearchHit> efficiencyLabelImageUrl = new Property<SearchHit>(__INSTANCE, 17, 23, String.class, "efficiencyLabelImageUrl");

  public final static Property<SearchHit> ratingCount = new Property<SearchHit>(__INSTANCE, 18, 17, Integer.class, "ratingCount");

  public final static Property<SearchHit> dealDiscount = new Property<SearchHit>(__INSTANCE, 19, 18, Integer.class, "dealDiscount");

  public final static Property<SearchHit> dealDiscountAbsolute = new Property<SearchHit>(__INSTANCE, 20, 19, Float.class, "dealDiscountAbsolute");

  /**
   * Both markers are booleans, which the cursor writes as 1 or 0.
   */
  public final static Property<SearchHit> dealDiscountHotMarker = new Property<SearchHit>(__INSTANCE, 21, 20, boolean.class, "dealDiscountHotMarker");

  public final static Property<SearchHit> dealDiscountTopMarker = new Property<SearchHit>(__INSTANCE, 22, 21, boolean.class, "dealDiscountTopMarker");

  public final static Property<SearchHit> searchResultPage = new Property<SearchHit>(__INSTANCE, 23, 22, int.class, "searchResultPage");

  /**
   * Listed in ordinal order from 0 to 23, with objectId at index 10.
   */
  public final static Property<SearchHit>[] __ALL_PROPERTIES = new Property[]{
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
      objectId,
      docType,
      imageUrl,
      condition,
      minPrice,
      offerCount,
      combinedGrade,
      efficiencyLabelImageUrl,
      ratingCount,
      dealDiscount,
      dealDiscountAbsolute,
      dealDiscountHotMarker,
      dealDiscountTopMarker,
      searchResultPage
  };

  public final static Property<SearchHit> __ID_PROPERTY = objectId;

  /**
   * A relation with no backing property: the store keeps each hit's efficiencyLabels under
   * relation id 29, and the getter hands ObjectBox that list.
   */
  @SuppressWarnings("unchecked")
  public final static RelationInfo<SearchHit, EfficiencyLabel> efficiencyLabels =
      new RelationInfo(__INSTANCE, EfficiencyLabelInfo.instance,
      new ToManyGetter<SearchHit, EfficiencyLabel>() {
        @Override
        public List getToMany(SearchHit entity) {
          return entity.efficiencyLabels;
        }
      }, 29);

  @Override
  public Property<SearchHit>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public io.objectbox.Property getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public io.objectbox.internal.IdGetter<SearchHit> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<SearchHit> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public String getDbName() {
    return "SearchHit";
  }

  @Override
  public String getEntityName() {
    return "SearchHit";
  }

  @Override
  public Class<SearchHit> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public int getEntityId() {
    // Model id of SearchHit, after SearchFilterValue's 17.
    return 18;
  }

  /**
   * Reads objectId rather than an id field, because objectId is this entity's id property.
   */
  static final class IdGetter implements io.objectbox.internal.IdGetter<SearchHit> {
    @Override
    public long getId(SearchHit object) {
      return object.getObjectId();
    }
  }

}

/*
 * Writes SearchHit objects into the ObjectBox store. Its twenty-three non-id fields do not fit in
 * one native collect call, so put spreads them over five. The first call opens the record, three
 * more add strings, longs, ints and floats, and the last passes the objectId key, completes the
 * write and returns the assigned id. That id goes back into objectId, the store is attached, and
 * pending changes to the efficiencyLabels relation are written afterwards.
 */
package de.mellatec.android.cachedata.model.search;

import de.mellatec.android.cachedata.model.EfficiencyLabel;
import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

/**
 * ObjectBox entity cursor for {@link SearchHit}.
 */
public final class SearchHitCursor extends Cursor<SearchHit> {
  private static final SearchHitInfo.IdGetter idGetter = SearchHitInfo.__ID_GETTER;

  /**
   * Property ids are taken once from SearchHitInfo. These are model ids, which for this entity
   * often differ from the ordinals; for example, categoryTags has ordinal 7 but id 12.
   */
  private static final int __ID_order = SearchHitInfo.order.id;
  private static final int __ID_created = SearchHitInfo.created.id;
  private static final int __ID_updated = SearchHitInfo.updated.id;
  private static final int __ID_brand = SearchHitInfo.brand.id;
  private static final int __ID_brandId = SearchHitInfo.brandId.id;
  private static final int __ID_category = SearchHitInfo.category.id;
  private static final int __ID_categoryId = SearchHitInfo.categoryId.id;
  private static final int __ID_categoryTags = SearchHitInfo.categoryTags.id;
  private static final int __ID_name = SearchHitInfo.name.id;
  private static final int __ID_type = SearchHitInfo.type.id;
  private static final int __ID_docType = SearchHitInfo.docType.id;
  private static final int __ID_imageUrl = SearchHitInfo.imageUrl.id;
  private static final int __ID_condition = SearchHitInfo.condition.id;
  private static final int __ID_minPrice = SearchHitInfo.minPrice.id;
  private static final int __ID_offerCount = SearchHitInfo.offerCount.id;
  private static final int __ID_combinedGrade = SearchHitInfo.combinedGrade.id;
  private static final int __ID_efficiencyLabelImageUrl = SearchHitInfo.efficiencyLabelImageUrl.id;
  private static final int __ID_ratingCount = SearchHitInfo.ratingCount.id;
  private static final int __ID_dealDiscount = SearchHitInfo.dealDiscount.id;
  private static final int __ID_dealDiscountAbsolute = SearchHitInfo.dealDiscountAbsolute.id;
  private static final int __ID_dealDiscountHotMarker = SearchHitInfo.dealDiscountHotMarker.id;
  private static final int __ID_dealDiscountTopMarker = SearchHitInfo.dealDiscountTopMarker.id;
  private static final int __ID_searchResultPage = SearchHitInfo.searchResultPage.id;

  /**
   * Named CursorFactory here rather than Factory, and SearchHitInfo refers to it by this name.
   */
  static final class CursorFactory implements io.objectbox.internal.CursorFactory<SearchHit> {
    @Override
    public Cursor<SearchHit> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new SearchHitCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  /**
   * Converts the categoryTags list to its stored String form; called only when the list is
   * non-null.
   */
  private final ListStringConverter categoryTagsConverter = new ListStringConverter();

  public SearchHitCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, SearchHitInfo.__INSTANCE, boxStore);
  }

  @Override
  public long getId(SearchHit entity) {
      return idGetter.getId(entity);
  }

  private void attachEntity(SearchHit entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  @Override
  public long put(SearchHit entity) {
    String brand = entity.getBrand();
    // Each nullable value gets its property id only when present. Id 0 tells the native side to
    // skip the slot, so a null brand, Long or Float is left out instead of being stored as 0.
    int __id4 = brand != null ? __ID_brand : 0;
    String category = entity.getCategory();
    int __id6 = category != null ? __ID_category : 0;
    List categoryTags = entity.getCategoryTags();
    int __id8 = categoryTags != null ? __ID_categoryTags : 0;
    String name = entity.getName();
    int __id9 = name != null ? __ID_name : 0;

    // Flag 1 opens the record with key 0; the real key is passed in the final call.
    collect400000(cursor, 0, 1, __id4, brand, __id6, category, __id8, __id8 != 0 ? this.categoryTagsConverter.convertToDatabaseValue(categoryTags) : null, __id9, name);

    String type = entity.getType();
    int __id10 = type != null ? __ID_type : 0;
    String docType = entity.getDocType();
    int __id11 = docType != null ? __ID_docType : 0;
    String imageUrl = entity.getImageUrl();
    int __id13 = imageUrl != null ? __ID_imageUrl : 0;
    String condition = entity.getCondition();
    int __id14 = condition != null ? __ID_condition : 0;

    // Flag 0 adds four more strings to the open record.
    collect400000(cursor, 0, 0, __id10, type, __id11, docType, __id13, imageUrl, __id14, condition);

    String efficiencyLabelImageUrl = entity.getEfficiencyLabelImageUrl();
    int __id18 = efficiencyLabelImageUrl != null ? __ID_efficiencyLabelImageUrl : 0;
    Long brandId = entity.getBrandId();
    int __id5 = brandId != null ? __ID_brandId : 0;
    Integer order = entity.getOrder();
    int __id1 = order != null ? __ID_order : 0;
    Integer ratingCount = entity.getRatingCount();
    int __id17 = ratingCount != null ? __ID_ratingCount : 0;
    Float minPrice = entity.getMinPrice();
    int __id15 = minPrice != null ? __ID_minPrice : 0;

    // The byte-array slot stays unused. Boxed numbers are unboxed only when their id is non-zero,
    // so a null brandId, order, ratingCount or minPrice never throws. created, updated and
    // offerCount are primitives and are always written.
    collect313311(cursor, 0, 0, __id18, efficiencyLabelImageUrl, 0, null, 0, null, 0, null, __ID_created, entity.getCreated(), __ID_updated, entity.getUpdated(), __id5, __id5 != 0 ? brandId.longValue() : 0L, __id1, __id1 != 0 ? order.intValue() : 0, __ID_offerCount, entity.getOfferCount(), __id17, __id17 != 0 ? ratingCount.intValue() : 0, __id15, __id15 != 0 ? minPrice.floatValue() : 0.0F, 0, 0.0);

    Long categoryId = entity.getCategoryId();
    int __id7 = categoryId != null ? __ID_categoryId : 0;
    Integer dealDiscount = entity.getDealDiscount();
    int __id19 = dealDiscount != null ? __ID_dealDiscount : 0;
    Float combinedGrade = entity.getCombinedGrade();
    int __id16 = combinedGrade != null ? __ID_combinedGrade : 0;

    // Second batch of numbers: the boolean markers become 1 or 0 in int slots, and dealDiscount is
    // widened into a long slot.
    collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id7, __id7 != 0 ? categoryId.longValue() : 0L, __id19, __id19 != 0 ? dealDiscount.intValue() : 0L, __ID_searchResultPage, entity.getSearchResultPage(), __ID_dealDiscountHotMarker, entity.getDealDiscountHotMarker() ? 1 : 0, __ID_dealDiscountTopMarker, entity.getDealDiscountTopMarker() ? 1 : 0, 0, 0, __id16, __id16 != 0 ? combinedGrade.floatValue() : 0.0F, 0, 0.0);

    Float dealDiscountAbsolute = entity.getDealDiscountAbsolute();
    int __id20 = dealDiscountAbsolute != null ? __ID_dealDiscountAbsolute : 0;

    // Flag 2 completes the record, with dealDiscountAbsolute as the only remaining value in the
    // float slot. With objectId 0 the store assigns a new id; otherwise the stored record with
    // that id is replaced.
    long __assignedId = collect313311(cursor, entity.getObjectId(), 2, 0, null, 0, null, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, __id20, __id20 != 0 ? dealDiscountAbsolute.floatValue() : 0.0F, 0, 0.0);
    entity.setObjectId(__assignedId);
    attachEntity(entity);
    // Must follow setObjectId, since the relation rows for efficiencyLabels reference this hit's
    // id.
    checkApplyToManyToDb(entity.efficiencyLabels, EfficiencyLabel.class);

    return __assignedId;
  }
}

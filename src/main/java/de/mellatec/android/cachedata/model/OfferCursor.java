package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * ObjectBox cursor that writes {@link Offer} entities.
 */
public final class OfferCursor extends Cursor<Offer> {
    /**
     * Each constant below is passed as a property id to the collect calls. A nullable value is
     * paired with its id only when non-null, and id 0 makes the store skip the slot.
     */
    private static final OfferInfo.OfferIdGetter entityInfo = OfferInfo.idGetter;
    private static final int integerValueId = OfferInfo.orderProperty.id;
    private static final int longValueId = OfferInfo.createdProperty.id;
    private static final int secondLongValueId = OfferInfo.updatedProperty.id;
    private static final int codeId = OfferInfo.brandProperty.id;
    private static final int optionalLongId = OfferInfo.brandIdProperty.id;
    private static final int nameId = OfferInfo.categoryProperty.id;
    private static final int optionalLongId2 = OfferInfo.categoryIdProperty.id;
    private static final int listId = OfferInfo.categoryTagsProperty.id;
    private static final int urlId = OfferInfo.nameProperty.id;
    private static final int textId = OfferInfo.typeProperty.id;
    private static final int priceId = OfferInfo.imageUrlProperty.id;
    private static final int shippingId = OfferInfo.availabilityTextProperty.id;
    private static final int deliveryId = OfferInfo.clickoutUrlProperty.id;
    private static final int conditionId = OfferInfo.conditionProperty.id;
    private static final int reviewId = OfferInfo.descriptionProperty.id;
    private static final int stockId = OfferInfo.imageUrlLargeProperty.id;
    private static final int infoTextId = OfferInfo.availabilityCodeProperty.id;
    private static final int floatId = OfferInfo.listedPriceProperty.id;
    private static final int labelId = OfferInfo.marketplaceFeedbackUrlProperty.id;
    private static final int descriptionId = OfferInfo.marketplaceSellerNameProperty.id;
    private static final int discountId = OfferInfo.marketplaceSellerUserReviewRatingProperty.id;
    private static final int warrantyId = OfferInfo.oldPriceProperty.id;
    private static final int extraId = OfferInfo.priceProperty.id;
    private static final int extraTextId = OfferInfo.pricePerUnitProperty.id;
    private static final int shopId = OfferInfo.productIdProperty.id;
    private static final int sellerReviewCountId = OfferInfo.marketplaceSellerUserReviewCountProperty.id;
    private static final int priorityId = OfferInfo.promoTextProperty.id;
    private static final int scoreId = OfferInfo.shippingCostsProperty.id;
    private static final int totalId = OfferInfo.shopIdProperty.id;
    private static final int shopGroupSizeId = OfferInfo.shopGroupSizeProperty.id;
    private static final int idListId = OfferInfo.shopNameProperty.id;
    private static final int valueId = OfferInfo.shopLogoUrlProperty.id;
    private static final int tagListId = OfferInfo.shopTagsProperty.id;
    private static final int weightId = OfferInfo.shopUserReviewRatingProperty.id;
    private static final int finalPriceId = OfferInfo.totalPriceProperty.id;
    private static final int basePriceId = OfferInfo.variantShortNameProperty.id;
    private static final int shippingCostId = OfferInfo.voucherTextProperty.id;
    private static final int propertyId = OfferInfo.offerPageProperty.id;
    private static final int shopNameId = OfferInfo.shopDataIdProperty.id;
    private static final int flagId = OfferInfo.shopUserReviewCountProperty.id;
    private static final int sortId = OfferInfo.startingPrizesProperty.id;

    static final class Factory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor<Offer> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new OfferCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * There is one converter per list property: this one for categoryTags and the next one for
     * shopTags.
     */
    private final ListStringConverter listConverter = new de.mellatec.android.data.helpers.ListStringConverter();
    private final ListStringConverter tagsConverter = new de.mellatec.android.data.helpers.ListStringConverter();

    public OfferCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OfferInfo.instance, boxStore);
    }

    @Override
    public long getId(Offer entity) {
        return entityInfo.getId(entity);
    }

    private void attachBoxStore(Offer entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Writes the related shop if needed, then the entity's properties in batches,
     * and returns the id assigned by the store.
     */
    @Override
    public long put(Offer entity) {
        // to-one target: Shop
        ToOne<Shop> toOne = entity.shopData;
        // A new or changed shop is stored first. That way its id is known when the shopData target
        // id is written further down.
        if (toOne != null && toOne.internalRequiresPutTarget()) {
            Cursor<Shop> targetCursor = getRelationTargetCursor(Shop.class);
            // The relation cursor is closed even if putting the shop throws.
            try {
                toOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String brand = entity.getBrand();
        int __id1 = brand != null ? codeId : 0;
        String category = entity.getCategory();
        int __id2 = category != null ? nameId : 0;
        List categoryTags = entity.getCategoryTags();
        int __id3 = categoryTags != null ? listId : 0;
        String name = entity.getName();
        int __id4 = name != null ? urlId : 0;
        // First of eight calls (flag 1, key 0). Each call has a fixed number of slots per value
        // type, so the offer's many fields are spread over several calls.
        collect400000(cursor, 0L, 1, __id1, brand, __id2, category, __id3,
                __id3 != 0 ? listConverter.convertToDatabaseValue(categoryTags) : null, __id4, name);

        String type = entity.getType();
        int __id5 = type != null ? textId : 0;
        String imageUrl = entity.getImageUrl();
        int __id6 = imageUrl != null ? priceId : 0;
        String availabilityText = entity.getAvailabilityText();
        int __id7 = availabilityText != null ? shippingId : 0;
        String clickoutUrl = entity.getClickoutUrl();
        int __id8 = clickoutUrl != null ? deliveryId : 0;
        // Middle calls pass flag 0 and key 0. They only add values to the record being built.
        collect400000(cursor, 0L, 0, __id5, type, __id6, imageUrl, __id7, availabilityText, __id8, clickoutUrl);

        String condition = entity.getCondition();
        int __id9 = condition != null ? conditionId : 0;
        String description = entity.getDescription();
        int __id10 = description != null ? reviewId : 0;
        String imageUrlLarge = entity.getImageUrlLarge();
        int __id11 = imageUrlLarge != null ? stockId : 0;
        String infoText = entity.getAvailabilityCode();
        int __id12 = infoText != null ? infoTextId : 0;
        collect400000(cursor, 0L, 0, __id9, condition, __id10, description, __id11, imageUrlLarge, __id12, infoText);

        String marketplaceFeedbackUrl = entity.getMarketplaceFeedbackUrl();
        int __id13 = marketplaceFeedbackUrl != null ? labelId : 0;
        String marketplaceSellerName = entity.getMarketplaceSellerName();
        int __id14 = marketplaceSellerName != null ? descriptionId : 0;
        String pricePerUnit = entity.getPricePerUnit();
        int __id15 = pricePerUnit != null ? extraTextId : 0;
        String promoText = entity.getPromoText();
        int __id16 = promoText != null ? priorityId : 0;
        collect400000(cursor, 0L, 0, __id13, marketplaceFeedbackUrl, __id14, marketplaceSellerName, __id15,
                pricePerUnit, __id16, promoText);

        String shopLogoUrl = entity.getShopLogoUrl();
        int __id17 = shopLogoUrl != null ? valueId : 0;
        String shopName = entity.getShopName();
        int __id18 = shopName != null ? idListId : 0;
        List shopTags = entity.getShopTags();
        int __id19 = shopTags != null ? tagListId : 0;
        String variantShortName = entity.getVariantShortName();
        int __id20 = variantShortName != null ? basePriceId : 0;
        collect400000(cursor, 0L, 0, __id17, shopLogoUrl, __id18, shopName, __id19,
                __id19 != 0 ? tagsConverter.convertToDatabaseValue(shopTags) : null, __id20, variantShortName);

        String voucherText = entity.getVoucherText();
        int __id21 = voucherText != null ? shippingCostId : 0;
        Long brandId = entity.getBrandId();
        int __id22 = brandId != null ? optionalLongId : 0;
        Integer order = entity.getOrder();
        int __id23 = order != null ? integerValueId : 0;
        Integer sellerReviewCount = entity.getMarketplaceSellerUserReviewCount();
        int __id24 = sellerReviewCount != null ? sellerReviewCountId : 0;
        Integer shopGroupSize = entity.getShopGroupSize();
        int __id25 = shopGroupSize != null ? shopGroupSizeId : 0;
        Float listedPrice = entity.getListedPrice();
        int __id26 = listedPrice != null ? floatId : 0;
        // Only the first string slot is used here. created and updated are written with no null
        // check. brandId, order, the seller review count, the shop group size and the listed price are skipped
        // through id 0 when null.
        collect313311(cursor, 0L, 0, __id21, voucherText, 0, null, 0, null, 0, null, longValueId,
                entity.getCreated(), secondLongValueId, entity.getUpdated(), __id22,
                __id22 != 0 ? brandId.longValue() : 0L, __id23, __id23 != 0 ? order.intValue() : 0, __id24,
                __id24 != 0 ? sellerReviewCount.intValue() : 0, __id25, __id25 != 0 ? shopGroupSize.intValue() : 0,
                __id26, __id26 != 0 ? listedPrice.floatValue() : 0.0F, 0, 0.0);

        Long categoryId = entity.getCategoryId();
        int __id27 = categoryId != null ? optionalLongId2 : 0;
        Long productId = entity.getProductId();
        int __id28 = productId != null ? shopId : 0;
        Float oldPrice = entity.getOldPrice();
        int __id29 = oldPrice != null ? warrantyId : 0;
        Float price = entity.getPrice();
        int __id30 = price != null ? extraId : 0;
        Float sellerReviewRating = entity.getMarketplaceSellerUserReviewRating();
        int __id35 = sellerReviewRating != null ? discountId : 0;
        // All three double slots stay unused.
        collect002033(cursor, 0L, 0, __id27, __id27 != 0 ? categoryId.longValue() : 0L, __id28,
                __id28 != 0 ? productId.longValue() : 0L, __id29, __id29 != 0 ? oldPrice.floatValue() : 0.0F,
                __id30, __id30 != 0 ? price.floatValue() : 0.0F, __id35, __id35 != 0 ? sellerReviewRating.floatValue() : 0.0F, 0, 0.0, 0,
                0.0, 0, 0.0);

        Long offerShopId = entity.getShopId();
        int __id31 = offerShopId != null ? totalId : 0;
        Float shippingCosts = entity.getShippingCosts();
        int __id32 = shippingCosts != null ? scoreId : 0;
        Float shopUserReviewRating = entity.getShopUserReviewRating();
        int __id33 = shopUserReviewRating != null ? weightId : 0;
        Float totalPrice = entity.getTotalPrice();
        int __id34 = totalPrice != null ? finalPriceId : 0;
        // The shopData target id is written with no null check. When the shop was new or changed,
        // the put at the top of this method has already set it.
        collect002033(cursor, 0L, 0, __id31, __id31 != 0 ? offerShopId.longValue() : 0L, shopNameId,
                entity.shopData.getTargetId(), __id32, __id32 != 0 ? shippingCosts.floatValue() : 0.0F, __id33,
                __id33 != 0 ? shopUserReviewRating.floatValue() : 0.0F, __id34,
                __id34 != 0 ? totalPrice.floatValue() : 0.0F, 0, 0.0, 0, 0.0, 0, 0.0);

        // Last call (flag 2). It passes the entity id and returns the assigned one. startingPrizes
        // is stored as 1 or 0 in a long slot.
        long id = collect004000(cursor, entity.getId(), 2, flagId, entity.getShopUserReviewCount(), propertyId,
                entity.getOfferPage(), sortId, entity.getStartingPrizes() ? 1L : 0L, 0, 0L);
        // The id and store must be set before the three to-many relations are written, because
        // their links point at this offer's id.
        entity.setId(id);
        attachBoxStore(entity);
        checkApplyToManyToDb(entity.properties, Property.class);
        checkApplyToManyToDb(entity.paymentMethods, PaymentMethod.class);
        checkApplyToManyToDb(entity.shippingMethods, ShippingMethod.class);
        return id;
    }
}

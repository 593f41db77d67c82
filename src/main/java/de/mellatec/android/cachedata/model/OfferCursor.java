/*
 * Writes an Offer to ObjectBox. It first puts the shopData target through the Shop cursor when
 * needed, then streams the offer's properties through a chain of collect calls that form one put.
 * The first call carries flag 1 to open the put, the middle ones carry flag 0 and a 0L key, and
 * the final collect004000 carries flag 2 with the entity id and returns the id the store used.
 * Every nullable field is sent with its property id or 0, and 0 makes the store skip the slot.
 * Once the id is set, the store is attached and three to-many relations are applied against that
 * id.
 */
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
     * Id getter that getId uses to read an offer's id without writing.
     */
    private static final OfferInfo.OfferIdGetter entityInfo = OfferInfo.idGetter;
    private static final int __ID_order = OfferInfo.orderProperty.id;
    private static final int __ID_created = OfferInfo.createdProperty.id;
    private static final int __ID_updated = OfferInfo.updatedProperty.id;
    private static final int __ID_brand = OfferInfo.brandProperty.id;
    private static final int __ID_brandId = OfferInfo.brandIdProperty.id;
    private static final int __ID_category = OfferInfo.categoryProperty.id;
    private static final int __ID_categoryId = OfferInfo.categoryIdProperty.id;
    private static final int __ID_categoryTags = OfferInfo.categoryTagsProperty.id;
    private static final int __ID_name = OfferInfo.nameProperty.id;
    private static final int __ID_type = OfferInfo.typeProperty.id;
    private static final int __ID_imageUrl = OfferInfo.imageUrlProperty.id;
    private static final int __ID_availabilityText = OfferInfo.availabilityTextProperty.id;
    private static final int __ID_clickoutUrl = OfferInfo.clickoutUrlProperty.id;
    private static final int __ID_condition = OfferInfo.conditionProperty.id;
    private static final int __ID_description = OfferInfo.descriptionProperty.id;
    private static final int __ID_imageUrlLarge = OfferInfo.imageUrlLargeProperty.id;
    private static final int __ID_availabilityCode = OfferInfo.availabilityCodeProperty.id;
    private static final int __ID_listedPrice = OfferInfo.listedPriceProperty.id;
    private static final int __ID_marketplaceFeedbackUrl = OfferInfo.marketplaceFeedbackUrlProperty.id;
    private static final int __ID_marketplaceSellerName = OfferInfo.marketplaceSellerNameProperty.id;
    private static final int __ID_marketplaceSellerUserReviewRating = OfferInfo.marketplaceSellerUserReviewRatingProperty.id;
    private static final int __ID_oldPrice = OfferInfo.oldPriceProperty.id;
    private static final int __ID_price = OfferInfo.priceProperty.id;
    private static final int __ID_pricePerUnit = OfferInfo.pricePerUnitProperty.id;
    private static final int __ID_productId = OfferInfo.productIdProperty.id;
    private static final int __ID_marketplaceSellerUserReviewCount = OfferInfo.marketplaceSellerUserReviewCountProperty.id;
    private static final int __ID_promoText = OfferInfo.promoTextProperty.id;
    private static final int __ID_shippingCosts = OfferInfo.shippingCostsProperty.id;
    private static final int __ID_shopId = OfferInfo.shopIdProperty.id;
    private static final int __ID_shopGroupSize = OfferInfo.shopGroupSizeProperty.id;
    private static final int __ID_shopName = OfferInfo.shopNameProperty.id;
    private static final int __ID_shopLogoUrl = OfferInfo.shopLogoUrlProperty.id;
    private static final int __ID_shopTags = OfferInfo.shopTagsProperty.id;
    private static final int __ID_shopUserReviewRating = OfferInfo.shopUserReviewRatingProperty.id;
    private static final int __ID_totalPrice = OfferInfo.totalPriceProperty.id;
    private static final int __ID_variantShortName = OfferInfo.variantShortNameProperty.id;
    private static final int __ID_voucherText = OfferInfo.voucherTextProperty.id;
    private static final int __ID_offerPage = OfferInfo.offerPageProperty.id;
    private static final int __ID_shopDataId = OfferInfo.shopDataIdProperty.id;
    private static final int __ID_shopUserReviewCount = OfferInfo.shopUserReviewCountProperty.id;
    private static final int __ID_startingPrizes = OfferInfo.startingPrizesProperty.id;

    static final class Factory implements io.objectbox.internal.CursorFactory {
        @Override
        public Cursor<Offer> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new OfferCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Converts categoryTags for the first batch, and tagsConverter below does the same for
     * shopTags; each runs only for a non-null list.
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

    /**
     * Sets the offer's __boxStore to this cursor's store so its relation fields can reach it; put
     * calls this only after the id is known.
     */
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
        // Puts the shop only when the ToOne reports that its target needs a put. This step comes
        // before the offer's batches so that the target id later written as shopDataId reflects
        // the stored shop.
        if (toOne != null && toOne.internalRequiresPutTarget()) {
            // Gets a Shop cursor so the target is written through that entity's own put logic.
            Cursor<Shop> targetCursor = getRelationTargetCursor(Shop.class);
            try {
                toOne.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the Shop cursor is released even when the target put
                // throws.
                targetCursor.close();
            }
        }

        String brand = entity.getBrand();
        int __id1 = brand != null ? __ID_brand : 0;
        String category = entity.getCategory();
        int __id2 = category != null ? __ID_category : 0;
        List categoryTags = entity.getCategoryTags();
        int __id3 = categoryTags != null ? __ID_categoryTags : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;
        // Flag 1 opens the offer's put; brand, category, the converted categoryTags and name fill
        // the four string slots.
        collect400000(cursor, 0L, 1, __id1, brand, __id2, category, __id3,
                __id3 != 0 ? listConverter.convertToDatabaseValue(categoryTags) : null, __id4, name);

        String type = entity.getType();
        int __id5 = type != null ? __ID_type : 0;
        String imageUrl = entity.getImageUrl();
        int __id6 = imageUrl != null ? __ID_imageUrl : 0;
        String availabilityText = entity.getAvailabilityText();
        int __id7 = availabilityText != null ? __ID_availabilityText : 0;
        String clickoutUrl = entity.getClickoutUrl();
        int __id8 = clickoutUrl != null ? __ID_clickoutUrl : 0;
        // Flag 0 with key 0L continues the same put; type, imageUrl, availabilityText and
        // clickoutUrl fill the next four string slots.
        collect400000(cursor, 0L, 0, __id5, type, __id6, imageUrl, __id7, availabilityText, __id8, clickoutUrl);

        String condition = entity.getCondition();
        int __id9 = condition != null ? __ID_condition : 0;
        String description = entity.getDescription();
        int __id10 = description != null ? __ID_description : 0;
        String imageUrlLarge = entity.getImageUrlLarge();
        int __id11 = imageUrlLarge != null ? __ID_imageUrlLarge : 0;
        // The availability code is held in infoText but written under __ID_availabilityCode.
        String infoText = entity.getAvailabilityCode();
        int __id12 = infoText != null ? __ID_availabilityCode : 0;
        // Third string batch: condition, description, imageUrlLarge and the availability code.
        collect400000(cursor, 0L, 0, __id9, condition, __id10, description, __id11, imageUrlLarge, __id12, infoText);

        String marketplaceFeedbackUrl = entity.getMarketplaceFeedbackUrl();
        int __id13 = marketplaceFeedbackUrl != null ? __ID_marketplaceFeedbackUrl : 0;
        String marketplaceSellerName = entity.getMarketplaceSellerName();
        int __id14 = marketplaceSellerName != null ? __ID_marketplaceSellerName : 0;
        String pricePerUnit = entity.getPricePerUnit();
        int __id15 = pricePerUnit != null ? __ID_pricePerUnit : 0;
        String promoText = entity.getPromoText();
        int __id16 = promoText != null ? __ID_promoText : 0;
        // Fourth string batch: marketplace feedback URL, seller name, price per unit and promo
        // text.
        collect400000(cursor, 0L, 0, __id13, marketplaceFeedbackUrl, __id14, marketplaceSellerName, __id15,
                pricePerUnit, __id16, promoText);

        String shopLogoUrl = entity.getShopLogoUrl();
        int __id17 = shopLogoUrl != null ? __ID_shopLogoUrl : 0;
        String shopName = entity.getShopName();
        int __id18 = shopName != null ? __ID_shopName : 0;
        List shopTags = entity.getShopTags();
        int __id19 = shopTags != null ? __ID_shopTags : 0;
        String variantShortName = entity.getVariantShortName();
        int __id20 = variantShortName != null ? __ID_variantShortName : 0;
        // Fifth string batch. shopTags goes through tagsConverter, and a null list yields id 0
        // with a null value, so the slot is skipped.
        collect400000(cursor, 0L, 0, __id17, shopLogoUrl, __id18, shopName, __id19,
                __id19 != 0 ? tagsConverter.convertToDatabaseValue(shopTags) : null, __id20, variantShortName);

        // voucherText is the twenty-first string, left over after five four-slot batches, so it
        // goes in the next numeric call's first string slot.
        String voucherText = entity.getVoucherText();
        int __id21 = voucherText != null ? __ID_voucherText : 0;
        Long brandId = entity.getBrandId();
        int __id22 = brandId != null ? __ID_brandId : 0;
        Integer order = entity.getOrder();
        int __id23 = order != null ? __ID_order : 0;
        Integer sellerReviewCount = entity.getMarketplaceSellerUserReviewCount();
        int __id24 = sellerReviewCount != null ? __ID_marketplaceSellerUserReviewCount : 0;
        Integer shopGroupSize = entity.getShopGroupSize();
        int __id25 = shopGroupSize != null ? __ID_shopGroupSize : 0;
        Float listedPrice = entity.getListedPrice();
        int __id26 = listedPrice != null ? __ID_listedPrice : 0;
        // Only the first string slot is used here. created and updated are written with no null
        // check. brandId, order, the seller review count, the shop group size and the listed price are skipped
        // through id 0 when null.
        collect313311(cursor, 0L, 0, __id21, voucherText, 0, null, 0, null, 0, null, __ID_created,
                entity.getCreated(), __ID_updated, entity.getUpdated(), __id22,
                __id22 != 0 ? brandId.longValue() : 0L, __id23, __id23 != 0 ? order.intValue() : 0, __id24,
                __id24 != 0 ? sellerReviewCount.intValue() : 0, __id25, __id25 != 0 ? shopGroupSize.intValue() : 0,
                __id26, __id26 != 0 ? listedPrice.floatValue() : 0.0F, 0, 0.0);

        // categoryId and productId fill the two long slots of collect002033, and oldPrice, price
        // and the seller review rating fill its three float slots.
        Long categoryId = entity.getCategoryId();
        int __id27 = categoryId != null ? __ID_categoryId : 0;
        Long productId = entity.getProductId();
        int __id28 = productId != null ? __ID_productId : 0;
        Float oldPrice = entity.getOldPrice();
        int __id29 = oldPrice != null ? __ID_oldPrice : 0;
        Float price = entity.getPrice();
        int __id30 = price != null ? __ID_price : 0;
        Float sellerReviewRating = entity.getMarketplaceSellerUserReviewRating();
        int __id35 = sellerReviewRating != null ? __ID_marketplaceSellerUserReviewRating : 0;
        // All three double slots stay unused.
        collect002033(cursor, 0L, 0, __id27, __id27 != 0 ? categoryId.longValue() : 0L, __id28,
                __id28 != 0 ? productId.longValue() : 0L, __id29, __id29 != 0 ? oldPrice.floatValue() : 0.0F,
                __id30, __id30 != 0 ? price.floatValue() : 0.0F, __id35, __id35 != 0 ? sellerReviewRating.floatValue() : 0.0F, 0, 0.0, 0,
                0.0, 0, 0.0);

        // The second collect002033 batch: shopId and shopDataId as longs; shippingCosts,
        // shopUserReviewRating and totalPrice as floats.
        Long offerShopId = entity.getShopId();
        int __id31 = offerShopId != null ? __ID_shopId : 0;
        Float shippingCosts = entity.getShippingCosts();
        int __id32 = shippingCosts != null ? __ID_shippingCosts : 0;
        Float shopUserReviewRating = entity.getShopUserReviewRating();
        int __id33 = shopUserReviewRating != null ? __ID_shopUserReviewRating : 0;
        Float totalPrice = entity.getTotalPrice();
        int __id34 = totalPrice != null ? __ID_totalPrice : 0;
        // shopDataId is written every time, taking the target id the relation holds after the shop
        // put above.
        collect002033(cursor, 0L, 0, __id31, __id31 != 0 ? offerShopId.longValue() : 0L, __ID_shopDataId,
                entity.shopData.getTargetId(), __id32, __id32 != 0 ? shippingCosts.floatValue() : 0.0F, __id33,
                __id33 != 0 ? shopUserReviewRating.floatValue() : 0.0F, __id34,
                __id34 != 0 ? totalPrice.floatValue() : 0.0F, 0, 0.0, 0, 0.0, 0, 0.0);

        // Flag 2 completes the put keyed by the offer's id. shopUserReviewCount, offerPage and
        // startingPrizes take three of the four long slots, none null-checked. Example:
        // startingPrizes true sends 1L.
        long id = collect004000(cursor, entity.getId(), 2, __ID_shopUserReviewCount, entity.getShopUserReviewCount(), __ID_offerPage,
                entity.getOfferPage(), __ID_startingPrizes, entity.getStartingPrizes() ? 1L : 0L, 0, 0L);
        // The returned id is the one the store used; a new offer gets its assigned id here, and
        // the relations below link to it.
        entity.setId(id);
        attachBoxStore(entity);
        // Each of these three calls writes the pending changes of one to-many relation, and each
        // needs the id set above.
        checkApplyToManyToDb(entity.properties, Property.class);
        checkApplyToManyToDb(entity.paymentMethods, PaymentMethod.class);
        checkApplyToManyToDb(entity.shippingMethods, ShippingMethod.class);
        return id;
    }
}

/*
 * Gives ObjectBox the full mapping of Offer: 42 column descriptors, a to-one link to Shop, and
 * to-many links to the Property, PaymentMethod and ShippingMethod entities. Static fields are
 * built once in declaration order, with instance ahead of every Property and RelationInfo that
 * captures it, and shopDataRelation reuses shopDataIdProperty as its link column. Unlike in the
 * smaller Info classes, property ids here do not track the index; for example, categoryTags sits
 * at index 7 with id 34. The two list columns, categoryTags and shopTags, are declared as String
 * columns and pass through ListStringConverter.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.Property;
import io.objectbox.relation.ToOne;

import java.util.List;

// ObjectBox entity metadata for Offer.
public final class OfferInfo implements io.objectbox.EntityInfo {

    public static final Class entityClass = Offer.class;
    /**
     * cursorFactory and idGetter are single shared objects, returned as they are by
     * getCursorFactory() and getIdGetter().
     */
    public static final io.objectbox.internal.CursorFactory cursorFactory = new OfferCursor.Factory();
    static final OfferIdGetter idGetter = new OfferIdGetter();
    /**
     * Must precede every Property and RelationInfo below, because static initializers run top to
     * bottom and each of them receives instance.
     */
    public static final OfferInfo instance = new OfferInfo();

    /**
     * Index and id are not linked in this class: order is 0 and 1, name is 8 and 8, oldPrice is 23
     * and 17, so neither can be worked out from the other.
     */
    public static final Property<Offer> orderProperty =
            new Property<>(instance, 0, 1, Integer.class, "order");
    public static final Property<Offer> createdProperty =
            new Property<>(instance, 1, 2, long.class, "created");
    public static final Property<Offer> updatedProperty =
            new Property<>(instance, 2, 3, long.class, "updated");
    public static final Property<Offer> brandProperty =
            new Property<>(instance, 3, 4, String.class, "brand");
    /**
     * brandId, categoryId, productId and shopId use Long.class, while id and shopDataId use the
     * primitive long.class.
     */
    public static final Property<Offer> brandIdProperty =
            new Property<>(instance, 4, 5, Long.class, "brandId");
    public static final Property<Offer> categoryProperty =
            new Property<>(instance, 5, 6, String.class, "category");
    public static final Property<Offer> categoryIdProperty =
            new Property<>(instance, 6, 7, Long.class, "categoryId");
    /**
     * Declared as a String column and mapped to a List by ListStringConverter; it sits at index 7
     * with id 34.
     */
    public static final Property<Offer> categoryTagsProperty =
            new Property<>(instance, 7, 34, String.class, "categoryTags", false, "categoryTags",
                    ListStringConverter.class, List.class);
    public static final Property<Offer> nameProperty =
            new Property<>(instance, 8, 8, String.class, "name");
    public static final Property<Offer> typeProperty =
            new Property<>(instance, 9, 9, String.class, "type");
    /**
     * Primary key at index 10 with id 10; the true flag and the column name id set it apart, and
     * primaryKey refers to it.
     */
    public static final Property<Offer> idProperty =
            new Property<>(instance, 10, 10, long.class, "id", true, "id");
    public static final Property<Offer> availabilityCodeProperty =
            new Property<>(instance, 11, 11, String.class, "availabilityCode");
    public static final Property<Offer> availabilityTextProperty =
            new Property<>(instance, 12, 12, String.class, "availabilityText");
    public static final Property<Offer> clickoutUrlProperty =
            new Property<>(instance, 13, 13, String.class, "clickoutUrl");
    /**
     * Index 14 but id 36, so the position in allProperties and the id must be looked up
     * separately.
     */
    public static final Property<Offer> conditionProperty =
            new Property<>(instance, 14, 36, String.class, "condition");
    public static final Property<Offer> descriptionProperty =
            new Property<>(instance, 15, 14, String.class, "description");
    public static final Property<Offer> imageUrlProperty =
            new Property<>(instance, 16, 15, String.class, "imageUrl");
    public static final Property<Offer> imageUrlLargeProperty =
            new Property<>(instance, 17, 16, String.class, "imageUrlLarge");
    public static final Property<Offer> listedPriceProperty =
            new Property<>(instance, 18, 35, Float.class, "listedPrice");
    public static final Property<Offer> marketplaceFeedbackUrlProperty =
            new Property<>(instance, 19, 38, String.class, "marketplaceFeedbackUrl");
    public static final Property<Offer> marketplaceSellerNameProperty =
            new Property<>(instance, 20, 39, String.class, "marketplaceSellerName");
    public static final Property<Offer> marketplaceSellerUserReviewCountProperty =
            new Property<>(instance, 21, 40, Integer.class, "marketplaceSellerUserReviewCount");
    public static final Property<Offer> marketplaceSellerUserReviewRatingProperty =
            new Property<>(instance, 22, 41, Float.class, "marketplaceSellerUserReviewRating");
    public static final Property<Offer> oldPriceProperty =
            new Property<>(instance, 23, 17, Float.class, "oldPrice");
    /**
     * The only price column declared with float.class; listedPrice, oldPrice, shippingCosts and
     * totalPrice use Float.class.
     */
    public static final Property<Offer> priceProperty =
            new Property<>(instance, 24, 18, float.class, "price");
    public static final Property<Offer> pricePerUnitProperty =
            new Property<>(instance, 25, 19, String.class, "pricePerUnit");
    public static final Property<Offer> productIdProperty =
            new Property<>(instance, 26, 20, Long.class, "productId");
    public static final Property<Offer> promoTextProperty =
            new Property<>(instance, 27, 21, String.class, "promoText");
    public static final Property<Offer> shippingCostsProperty =
            new Property<>(instance, 28, 22, Float.class, "shippingCosts");
    public static final Property<Offer> shopGroupSizeProperty =
            new Property<>(instance, 29, 23, Integer.class, "shopGroupSize");
    public static final Property<Offer> shopIdProperty =
            new Property<>(instance, 30, 24, Long.class, "shopId");
    public static final Property<Offer> shopNameProperty =
            new Property<>(instance, 31, 25, String.class, "shopName");
    public static final Property<Offer> shopLogoUrlProperty =
            new Property<>(instance, 32, 26, String.class, "shopLogoUrl");
    /**
     * Second converted list column; at index 33 with id 44, it carries the highest property id in
     * this class.
     */
    public static final Property<Offer> shopTagsProperty =
            new Property<>(instance, 33, 44, String.class, "shopTags", false, "shopTags", ListStringConverter.class,
                    List.class);
    /**
     * Uses int.class, while marketplaceSellerUserReviewCount above is Integer.class.
     */
    public static final Property<Offer> shopUserReviewCountProperty =
            new Property<>(instance, 34, 27, int.class, "shopUserReviewCount");
    public static final Property<Offer> shopUserReviewRatingProperty =
            new Property<>(instance, 35, 28, Float.class, "shopUserReviewRating");
    public static final Property<Offer> startingPrizesProperty =
            new Property<>(instance, 36, 29, boolean.class, "startingPrizes");
    public static final Property<Offer> totalPriceProperty =
            new Property<>(instance, 37, 30, Float.class, "totalPrice");
    public static final Property<Offer> variantShortNameProperty =
            new Property<>(instance, 38, 37, String.class, "variantShortName");
    public static final Property<Offer> voucherTextProperty =
            new Property<>(instance, 39, 31, String.class, "voucherText");
    /**
     * offerPage at index 40 is the last plain column; shopDataIdProperty at 41 follows as the
     * relation's id column.
     */
    public static final Property<Offer> offerPageProperty =
            new Property<>(instance, 40, 32, int.class, "offerPage");
    // Target id of the to-one shop data relation.
    public static final Property<Offer> shopDataIdProperty =
            new Property<>(instance, 41, 43, long.class, "shopDataId", true);

    /**
     * 42 entries whose positions equal the first constructor number of each Property, from
     * orderProperty at 0 to shopDataIdProperty at 41; a new column keeps that pairing by going
     * last.
     */
    public static final Property[] allProperties = {
            orderProperty,
            createdProperty,
            updatedProperty,
            brandProperty,
            brandIdProperty,
            categoryProperty,
            categoryIdProperty,
            categoryTagsProperty,
            nameProperty,
            typeProperty,
            idProperty,
            availabilityCodeProperty,
            availabilityTextProperty,
            clickoutUrlProperty,
            conditionProperty,
            descriptionProperty,
            imageUrlProperty,
            imageUrlLargeProperty,
            listedPriceProperty,
            marketplaceFeedbackUrlProperty,
            marketplaceSellerNameProperty,
            marketplaceSellerUserReviewCountProperty,
            marketplaceSellerUserReviewRatingProperty,
            oldPriceProperty,
            priceProperty,
            pricePerUnitProperty,
            productIdProperty,
            promoTextProperty,
            shippingCostsProperty,
            shopGroupSizeProperty,
            shopIdProperty,
            shopNameProperty,
            shopLogoUrlProperty,
            shopTagsProperty,
            shopUserReviewCountProperty,
            shopUserReviewRatingProperty,
            startingPrizesProperty,
            totalPriceProperty,
            variantShortNameProperty,
            voucherTextProperty,
            offerPageProperty,
            shopDataIdProperty
    };

    /**
     * Same object as idProperty, returned by getIdProperty().
     */
    public static final Property primaryKey = idProperty;

    // To-one relation to the offer's shop data.
    public static final io.objectbox.relation.RelationInfo<Offer, Shop> shopDataRelation =
            new io.objectbox.relation.RelationInfo(instance, ShopEntityInfo.__INSTANCE, shopDataIdProperty, new io.objectbox.internal.ToOneGetter() {

                // Returns the offer's shopData field itself, the ToOne that shopDataRelation pairs
                // with shopDataIdProperty.
                public ToOne getToOne(Offer offer) {
                    return offer.shopData;
                }

                @Override
                public ToOne getToOne(Object o) {
                    // Untyped entry point; the cast rejects any object that is not an Offer with
                    // ClassCastException.
                    return getToOne((Offer) o);
                }
            }
    );

    // To-many relation to the offer's properties (relation id 44).
    public static final io.objectbox.relation.RelationInfo<Offer, de.mellatec.android.cachedata.model.Property> propertiesRelation =
            new io.objectbox.relation.RelationInfo(instance,
                    PropertyEntityInfo.__INSTANCE,
                    new io.objectbox.internal.ToManyGetter() {

                        // Returns the offer's properties field directly; its element type is this
                        // package's Property entity, not io.objectbox.Property.
                        public List getToMany(Offer offer) {
                            return offer.properties;
                        }

                        @Override
                        public List getToMany(Object o) {
                            return getToMany((Offer) o);
                        }
                    }, 44
            );

    // To-many relation to the offer's payment methods (relation id 13).
    public static final io.objectbox.relation.RelationInfo<Offer, PaymentMethod> paymentMethodsRelation =
            new io.objectbox.relation.RelationInfo(instance,
                    PaymentMethodInfo.instance,
                    new io.objectbox.internal.ToManyGetter() {

                        // The target metadata comes from PaymentMethodInfo.instance, while the
                        // Shop, Property and ShippingMethod targets come from __INSTANCE fields.
                        public List getToMany(Offer offer) {
                            return offer.paymentMethods;
                        }

                        @Override
                        public List getToMany(Object o) {
                            return getToMany((Offer) o);
                        }
                    }, 13
            );

    // To-many relation to the offer's shipping methods (relation id 14).
    public static final io.objectbox.relation.RelationInfo<Offer, ShippingMethod> shippingMethodsRelation =
            new io.objectbox.relation.RelationInfo(instance,
                    ShippingMethodEntityInfo.__INSTANCE,
                    new io.objectbox.internal.ToManyGetter() {

                        // Returns the offer's shippingMethods field directly.
                        public List getToMany(Offer offer) {
                            return offer.shippingMethods;
                        }

                        @Override
                        public List getToMany(Object o) {
                            return getToMany((Offer) o);
                        }
                    }, 14
            );

    @Override
    public io.objectbox.internal.CursorFactory getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getEntityName() {
        return "Offer";
    }

    @Override
    public int getEntityId() {
        // Entity id 9; OfferResultInfo, whose offers relation targets this class, uses 10.
        return 9;
    }

    @Override
    public io.objectbox.internal.IdGetter getIdGetter() {
        return idGetter;
    }

    @Override
    public Property[] getAllProperties() {
        return allProperties;
    }

    @Override
    public io.objectbox.Property getIdProperty() {
        return primaryKey;
    }

    @Override
    public Class getEntityClass() {
        return entityClass;
    }

    @Override
    public String getDbName() {
        // Same literal as getEntityName(). Neither follows entityClass, so renaming Offer needs both
        // edited.
        return "Offer";
    }

    static final class OfferIdGetter implements io.objectbox.internal.IdGetter {
        @Override
        public long getId(Object o) {
            // Casts and delegates; a null offer fails with NullPointerException in the typed
            // overload.
            return getId((Offer) o);
        }

        public long getId(Offer offer) {
            return offer.getId();
        }
    }
}

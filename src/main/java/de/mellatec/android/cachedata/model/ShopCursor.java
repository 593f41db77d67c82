package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListIntConverter;
import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Writes a Shop to the native store through several collect calls that together make up one put.
 * The slot ids below are read once from ShopEntityInfo.
 */
public final class ShopCursor extends Cursor<Shop> {
    /**
     * Builds a ShopCursor for each transaction and native cursor handle the store passes in.
     */
    static final class Factory implements CursorFactory<Shop> {
        @Override
        public Cursor<Shop> createCursor(Transaction tx, long cursor, BoxStore boxStoreDars) {
            return new ShopCursor(tx, cursor, boxStoreDars);
        }
    }
    private static final ShopEntityInfo.ShopIdGetter ID_GETTER = ShopEntityInfo.__ID_GETTER;

    /**
     * Each constant holds the id of the property named on its right. put() pairs it with that
     * property's getter, whatever the constant itself is called.
     */
    private static final int __ID_nameResult = ShopEntityInfo.companyCity.id;
    private static final int __ID_streetResult = ShopEntityInfo.companyCountry.id;
    private static final int __ID_cityResult = ShopEntityInfo.companyName.id;
    private static final int __ID_zipResult = ShopEntityInfo.companyStreet.id;
    private static final int __ID_countryResult = ShopEntityInfo.companyUrl.id;
    private static final int __ID_phoneResult = ShopEntityInfo.companyZipCode.id;
    private static final int __ID_faxResult = ShopEntityInfo.description.id;
    private static final int __ID_emailResult = ShopEntityInfo.logoUrl.id;
    private static final int __ID_websiteResult = ShopEntityInfo.name.id;
    private static final int __ID_ratingCountResult = ShopEntityInfo.returnDays.id;
    private static final int __ID_ratingResult = ShopEntityInfo.supportFax.id;
    private static final int __ID_logoResult = ShopEntityInfo.supportMail.id;
    private static final int __ID_imageResult = ShopEntityInfo.supportPhone.id;
    private static final int __ID_tagsResult = ShopEntityInfo.tags.id;

    private static final int __ID_shippingMethodsResult = ShopEntityInfo.userReviewCount.id;
    private static final int __ID_certificatesResult = ShopEntityInfo.userReviewHistogram.id;

    private static final int __ID_reviewsResult = ShopEntityInfo.userReviewRating.id;

    /**
     * Turn the two list properties into their stored form. put() calls them only for non-null
     * lists.
     */
    private final ListStringConverter tagsResultConverter = new ListStringConverter();
    private final ListIntConverter certificatesConverter = new ListIntConverter();

    public ShopCursor(Transaction tx, long cursor, BoxStore boxStoreDars) {
        super(tx, cursor, ShopEntityInfo.__INSTANCE, boxStoreDars);
    }

    @Override
    public long getId(Shop entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(Shop entity) {
        // A property id of 0 makes the collect call skip that slot. So a null getter result leaves
        // the property unwritten rather than storing a null.
        String nameResult = entity.getCompanyCity();
        int __id_nameResult = nameResult != null ? __ID_nameResult : 0;
        String streetResult = entity.getCompanyCountry();
        int __id_streetResult = streetResult != null ? __ID_streetResult : 0;
        String cityResult = entity.getCompanyName();
        int __id_cityResult = cityResult != null ? __ID_cityResult : 0;
        String zipResult = entity.getCompanyStreet();
        int __id_zipResult = zipResult != null ? __ID_zipResult : 0;
        // PUT_FLAG_FIRST opens the multi-call put. The calls after it pass flags 0 and key 0 until
        // the final one.
        collect400000(
                this.cursor, 0, PUT_FLAG_FIRST,
                __id_nameResult, nameResult,
                __id_streetResult, streetResult,
                __id_cityResult, cityResult,
                __id_zipResult, zipResult
        );

        String countryResult = entity.getCompanyUrl();
        int __id_countryResult = countryResult != null ? __ID_countryResult : 0;
        String phoneResult = entity.getCompanyZipCode();
        int __id_phoneResult = phoneResult != null ? __ID_phoneResult : 0;
        String faxResult = entity.getDescription();
        int __id_faxResult = faxResult != null ? __ID_faxResult : 0;
        String emailResult = entity.getLogoUrl();
        int __id_emailResult = emailResult != null ? __ID_emailResult : 0;
        collect400000(
                this.cursor, 0, 0,
                __id_countryResult, countryResult,
                __id_phoneResult, phoneResult,
                __id_faxResult, faxResult,
                __id_emailResult, emailResult
        );

        String websiteResult = entity.getName();
        int __id_websiteResult = websiteResult != null ? __ID_websiteResult : 0;
        String ratingResult = entity.getSupportFax();
        int __id_ratingResult = ratingResult != null ? __ID_ratingResult : 0;
        String logoResult = entity.getSupportMail();
        int __id_logoResult = logoResult != null ? __ID_logoResult : 0;
        String imageResult = entity.getSupportPhone();
        int __id_imageResult = imageResult != null ? __ID_imageResult : 0;
        collect400000(
                this.cursor, 0, 0,
                __id_websiteResult, websiteResult,
                __id_ratingResult, ratingResult,
                __id_logoResult, logoResult,
                __id_imageResult, imageResult
        );

        List<String> tagsResult = entity.getTags();
        int __id_tagsResult = tagsResult != null ? __ID_tagsResult : 0;
        List<Integer> certificatesResult = entity.getUserReviewHistogram();
        int __id_certificatesResult = certificatesResult != null ? __ID_certificatesResult : 0;
        Integer ratingCountResult = entity.getReturnDays();
        int __id_ratingCountResult = ratingCountResult != null ? __ID_ratingCountResult : 0;
        Float reviewsResult = entity.getUserReviewRating();
        int __id_reviewsResult = reviewsResult != null ? __ID_reviewsResult : 0;
        // Only this last call carries the entity id and PUT_FLAG_COMPLETE, and it returns the id
        // the store used; an id of 0 lets the store assign a new one. The ternaries test the slot
        // id before converting or unboxing, so a null list or number never reaches a converter or
        // auto-unboxing. getUserReviewCount() has no null check, so that property is always
        // written.
        long __assignedId = collect313311(
                this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id_tagsResult, __id_tagsResult != 0 ? tagsResultConverter.convertToDatabaseValue(tagsResult) : null,
                __id_certificatesResult, __id_certificatesResult != 0 ? certificatesConverter.convertToDatabaseValue(certificatesResult) : null,
                0, null,
                0, null,
                __id_ratingCountResult, __id_ratingCountResult != 0 ? ratingCountResult : 0,
                __ID_shippingMethodsResult, entity.getUserReviewCount(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __id_reviewsResult, __id_reviewsResult != 0 ? reviewsResult : 0,
                0, 0
        );
        // The id is written back before the relations are applied, so the ToMany checks run
        // against the stored owner. Later puts of this object then update it instead of inserting
        // a copy.
        entity.setId(__assignedId);
        attachBoxStore(entity);

        // Applies pending changes of each ToMany list to the database inside this same put.
        checkApplyToManyToDb(entity.paymentMethods, PaymentMethod.class);
        checkApplyToManyToDb(entity.shippingMethods, ShippingMethod.class);
        checkApplyToManyToDb(entity.certificates, Certificate.class);
        checkApplyToManyToDb(entity.reviews, ShopReview.class);

        return __assignedId;
    }

    private void attachBoxStore(Shop entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}

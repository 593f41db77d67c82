/*
 * Writes a Shop object into the ObjectBox store by splitting its properties into four native
 * collect calls on one cursor. The first call carries PUT_FLAG_FIRST. The two middle calls carry
 * key 0 and flags 0. The last call carries the entity's id and PUT_FLAG_COMPLETE, and it returns
 * the id the store assigned. Each nullable property is paired with either its property id or 0, so
 * null values are left out. After the write, put() stores the assigned id on the entity, hands the
 * entity the store reference and applies its four to-many relations.
 */
package de.mellatec.android.cachedata.model;

import de.mellatec.android.data.helpers.ListIntConverter;
import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class ShopCursor extends Cursor<Shop> {
    /**
     * Lets ObjectBox build a ShopCursor for a given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<Shop> {
        @Override
        public Cursor<Shop> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShopCursor(tx, cursor, boxStore);
        }
    }
    /**
     * Static getter shared by every ShopCursor; getId() reads the entity's id through it.
     */
    private static final ShopEntityInfo.ShopIdGetter ID_GETTER = ShopEntityInfo.__ID_GETTER;

    /**
     * Each constant holds the id of the property named on its right. put() pairs it with that
     * property's getter.
     */
    private static final int __ID_companyCity = ShopEntityInfo.companyCity.id;
    private static final int __ID_companyCountry = ShopEntityInfo.companyCountry.id;
    private static final int __ID_companyName = ShopEntityInfo.companyName.id;
    private static final int __ID_companyStreet = ShopEntityInfo.companyStreet.id;
    private static final int __ID_companyUrl = ShopEntityInfo.companyUrl.id;
    private static final int __ID_companyZipCode = ShopEntityInfo.companyZipCode.id;
    private static final int __ID_description = ShopEntityInfo.description.id;
    private static final int __ID_logoUrl = ShopEntityInfo.logoUrl.id;
    private static final int __ID_name = ShopEntityInfo.name.id;
    private static final int __ID_returnDays = ShopEntityInfo.returnDays.id;
    private static final int __ID_supportFax = ShopEntityInfo.supportFax.id;
    private static final int __ID_supportMail = ShopEntityInfo.supportMail.id;
    private static final int __ID_supportPhone = ShopEntityInfo.supportPhone.id;
    private static final int __ID_tags = ShopEntityInfo.tags.id;

    /**
     * Unlike the other ids, this one is passed to put() without a null check, so the review count
     * is written on every put.
     */
    private static final int __ID_userReviewCount = ShopEntityInfo.userReviewCount.id;
    private static final int __ID_userReviewHistogram = ShopEntityInfo.userReviewHistogram.id;

    private static final int __ID_userReviewRating = ShopEntityInfo.userReviewRating.id;

    /**
     * Each cursor has its own converters, which turn the tag list and the histogram list into
     * their stored form. They are called only when the list is non-null.
     */
    private final ListStringConverter tagsConverter = new ListStringConverter();
    private final ListIntConverter userReviewHistogramConverter = new ListIntConverter();

    /**
     * The factory supplies the cursor handle and the transaction; the entity info binds this
     * cursor to the Shop schema.
     */
    public ShopCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShopEntityInfo.__INSTANCE, boxStore);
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
        String companyCity = entity.getCompanyCity();
        // Example: a null city gives slot id 0, so the pair (0, null) tells the native side to
        // skip that property rather than store it.
        int __id_companyCity = companyCity != null ? __ID_companyCity : 0;
        String companyCountry = entity.getCompanyCountry();
        int __id_companyCountry = companyCountry != null ? __ID_companyCountry : 0;
        String companyName = entity.getCompanyName();
        int __id_companyName = companyName != null ? __ID_companyName : 0;
        String companyStreet = entity.getCompanyStreet();
        int __id_companyStreet = companyStreet != null ? __ID_companyStreet : 0;
        // Opens the put with key 0 and PUT_FLAG_FIRST. The later calls in this method add to the
        // same pending record, and the last one completes it.
        collect400000(
                this.cursor, 0, PUT_FLAG_FIRST,
                __id_companyCity, companyCity,
                __id_companyCountry, companyCountry,
                __id_companyName, companyName,
                __id_companyStreet, companyStreet
        );

        String companyUrl = entity.getCompanyUrl();
        int __id_companyUrl = companyUrl != null ? __ID_companyUrl : 0;
        String companyZipCode = entity.getCompanyZipCode();
        int __id_companyZipCode = companyZipCode != null ? __ID_companyZipCode : 0;
        String description = entity.getDescription();
        int __id_description = description != null ? __ID_description : 0;
        String logoUrl = entity.getLogoUrl();
        int __id_logoUrl = logoUrl != null ? __ID_logoUrl : 0;
        // Key 0 and flags 0 mark this as a continuation of the put opened above.
        collect400000(
                this.cursor, 0, 0,
                __id_companyUrl, companyUrl,
                __id_companyZipCode, companyZipCode,
                __id_description, description,
                __id_logoUrl, logoUrl
        );

        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;
        String supportFax = entity.getSupportFax();
        int __id_supportFax = supportFax != null ? __ID_supportFax : 0;
        String supportMail = entity.getSupportMail();
        int __id_supportMail = supportMail != null ? __ID_supportMail : 0;
        String supportPhone = entity.getSupportPhone();
        int __id_supportPhone = supportPhone != null ? __ID_supportPhone : 0;
        collect400000(
                this.cursor, 0, 0,
                __id_name, name,
                __id_supportFax, supportFax,
                __id_supportMail, supportMail,
                __id_supportPhone, supportPhone
        );

        List<String> tags = entity.getTags();
        int __id_tags = tags != null ? __ID_tags : 0;
        List<Integer> userReviewHistogram = entity.getUserReviewHistogram();
        int __id_userReviewHistogram = userReviewHistogram != null ? __ID_userReviewHistogram : 0;
        Integer returnDays = entity.getReturnDays();
        int __id_returnDays = returnDays != null ? __ID_returnDays : 0;
        Float userReviewRating = entity.getUserReviewRating();
        int __id_userReviewRating = userReviewRating != null ? __ID_userReviewRating : 0;
        // Closes the put. entity.getId() is the key, and PUT_FLAG_COMPLETE commits the gathered
        // values and returns the id in the box; a key of 0 makes ObjectBox assign a new id. The
        // lists are converted only when their slot id is non-zero. The boxed returnDays and
        // userReviewRating are unboxed only in that case too, so a null never reaches an unboxing.
        long __assignedId = collect313311(
                this.cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id_tags, __id_tags != 0 ? tagsConverter.convertToDatabaseValue(tags) : null,
                __id_userReviewHistogram, __id_userReviewHistogram != 0 ? userReviewHistogramConverter.convertToDatabaseValue(userReviewHistogram) : null,
                0, null,
                0, null,
                __id_returnDays, __id_returnDays != 0 ? returnDays : 0,
                __ID_userReviewCount, entity.getUserReviewCount(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __id_userReviewRating, __id_userReviewRating != 0 ? userReviewRating : 0,
                0, 0
        );
        // The assigned id is written back so the entity matches its stored record, and a later put
        // of it updates that record instead of inserting a new one.
        entity.setId(__assignedId);
        // Runs before the to-many relations are applied, so the entity already holds the store
        // reference when they are handled.
        attachBoxStore(entity);

        // Relations are applied only after the id is known, because the related records are linked
        // to this Shop by that id. Each of the four lists is checked and written in turn.
        checkApplyToManyToDb(entity.paymentMethods, PaymentMethod.class);
        checkApplyToManyToDb(entity.shippingMethods, ShippingMethod.class);
        checkApplyToManyToDb(entity.certificates, Certificate.class);
        checkApplyToManyToDb(entity.reviews, ShopReview.class);

        return __assignedId;
    }

    /**
     * Called from put() after the id is set; gives the entity the same store this cursor writes
     * to.
     */
    private void attachBoxStore(Shop entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}

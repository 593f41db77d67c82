/*
 * Serializes a DalriLio into one ObjectBox record using four chained native collect calls, then
 * writes the assigned key back into the entity. Static fields hold each property's numeric id,
 * taken from DalriLioEntityInfo, and the nested factory lets the store build this cursor for each
 * transaction. put reads every getter and turns each null into a property id of 0, so that slot
 * stays empty. It also converts the category tags to one string. The calls must run in the order
 * shown, because only the first opens the record and only the last completes it.
 */
package de.mellatec.android.userdata.model;

import de.mellatec.android.data.helpers.ListStringConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

import io.objectbox.internal.CursorFactory;

/**
 * Writes DalriLio objects; here the key is getId(), while objectId is an ordinary nullable
 * property.
 */
public final class DalriLioCursor extends Cursor<DalriLio> {

    /**
     * The store creates cursors through DalriLioEntityInfo's cursor factory. This factory passes
     * the transaction, the native cursor handle and the store to the constructor.
     */
    static final class Factory implements CursorFactory {
        @Override
        public Cursor<DalriLio> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DalriLioCursor(tx, cursor, boxStore);
        }
    }

    /**
     * getId uses this shared id getter, so the key read here is the same one read through the
     * entity info.
     */
    private static final DalriLioEntityInfo.DalriLioIdGetter ID_GETTER = DalriLioEntityInfo.idGetter;

    /**
     * Numeric property ids, copied once when the class loads. put passes them to the native calls
     * to name the column of each value, and passes 0 instead when the value is null.
     */
    private static final int __ID_order = DalriLioEntityInfo.orderProperty.id;
    private static final int __ID_created = DalriLioEntityInfo.createdProperty.id;
    private static final int __ID_updated = DalriLioEntityInfo.updatedProperty.id;
    private static final int __ID_brand = DalriLioEntityInfo.brandProperty.id;
    private static final int __ID_brandId = DalriLioEntityInfo.brandIdProperty.id;
    private static final int __ID_category = DalriLioEntityInfo.categoryProperty.id;
    private static final int __ID_categoryId = DalriLioEntityInfo.categoryIdProperty.id;
    private static final int __ID_categoryTags = DalriLioEntityInfo.categoryTagsProperty.id;
    private static final int __ID_name = DalriLioEntityInfo.nameProperty.id;
    private static final int __ID_type = DalriLioEntityInfo.typeProperty.id;
    private static final int __ID_ean = DalriLioEntityInfo.eanProperty.id;
    private static final int __ID_resultCount = DalriLioEntityInfo.resultCountProperty.id;
    private static final int __ID_objectId = DalriLioEntityInfo.objectIdProperty.id;
    private static final int __ID_objectType = DalriLioEntityInfo.objectTypeProperty.id;
    private static final int __ID_minPrice = DalriLioEntityInfo.minPriceProperty.id;
    private static final int __ID_offerCount = DalriLioEntityInfo.offerCountProperty.id;
    private static final int __ID_imageUrl = DalriLioEntityInfo.imageUrlProperty.id;
    private static final int __ID_shopName = DalriLioEntityInfo.shopNameProperty.id;
    private static final int __ID_scanDateDisplay = DalriLioEntityInfo.scanDateDisplayProperty.id;
    private static final int __ID_timestamp = DalriLioEntityInfo.timestampProperty.id;

    /**
     * Turns the category tag list into a single stored string. Each cursor has its own instance.
     */
    private final ListStringConverter listStringConverter = new ListStringConverter();

    public DalriLioCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DalriLioEntityInfo.instance, boxStore);
    }

    @Override
    protected long getId(DalriLio entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DalriLio entity) {
        String brand = entity.getBrand();
        // A null brand gives index 0, which leaves the slot unset instead of storing null. For
        // example, brand null gives brandIndex 0 with the string argument null.
        int brandIndex = brand != null ? __ID_brand : 0;
        String category = entity.getCategory();
        int categoryIndex = category != null ? __ID_category : 0;
        List<String> tags = entity.getCategoryTags();
        int tagsIndex = tags != null ? __ID_categoryTags : 0;
        String name = entity.getName();
        int nameIndex = name != null ? __ID_name : 0;
        // The conversion runs only when tags is non-null, so the converter never receives a null
        // list here.
        String tagsStr = tagsIndex != 0 ? listStringConverter.convertToDatabaseValue(tags) : null;
        // Flag 1 starts a new record, and the key argument 0 has no effect until the completing
        // call. This call carries the first group of four strings.
        collect400000(this.cursor, 0, 1, brandIndex, brand, categoryIndex, category, tagsIndex,
                tagsStr, nameIndex, name);
        String type = entity.getType();
        int typeIndex = type != null ? __ID_type : 0;
        String ean = entity.getEan();
        int eanIndex = ean != null ? __ID_ean : 0;
        String objectType = entity.getObjectType();
        int objectTypeIndex = objectType != null ? __ID_objectType : 0;
        String imageUrl = entity.getImageUrl();
        int imageUrlIndex = imageUrl != null ? __ID_imageUrl : 0;
        // Flag 0 adds the next four strings to the record opened above without completing it.
        collect400000(this.cursor, 0, 0, typeIndex, type, eanIndex, ean,
                objectTypeIndex, objectType, imageUrlIndex, imageUrl);
        String shopName = entity.getShopName();
        int shopNameIndex = shopName != null ? __ID_shopName : 0;
        String scanDateDisplay = entity.getScanDateDisplay();
        int scanDateDisplayIndex = scanDateDisplay != null ? __ID_scanDateDisplay : 0;
        Long brandId = entity.getBrandId();
        int brandIdIndex = brandId != null ? __ID_brandId : 0;
        Integer order = entity.getOrder();
        int orderIndex = order != null ? __ID_order : 0;
        Integer offerCount = entity.getOfferCount();
        int offerCountIndex = offerCount != null ? __ID_offerCount : 0;
        Float minPrice = entity.getMinPrice();
        int minPriceIndex = minPrice != null ? __ID_minPrice : 0;
        // Mixed call. Strings: shopName and scanDateDisplay. Longs: created, updated and brandId.
        // Ints: order, resultCount and offerCount. Float: minPrice. The third string slot, the
        // byte-array slot and the trailing double slot stay empty. created, updated and
        // resultCount are always written. When order is null, orderIndex is 0 and its value 0 is
        // ignored.
        collect313311(this.cursor, 0, 0, shopNameIndex, shopName, scanDateDisplayIndex,
                scanDateDisplay, 0, null, 0, null,
                __ID_created, entity.getCreated(), __ID_updated, entity.getUpdated(), brandIdIndex,
                brandIdIndex != 0 ? brandId : 0, orderIndex, orderIndex != 0 ? order : 0,
                __ID_resultCount, entity.getResultCount(), offerCountIndex,
                offerCountIndex != 0 ? offerCount : 0, minPriceIndex, minPriceIndex != 0 ? minPrice : 0, 0, 0);
        Long categoryId = entity.getCategoryId();
        int categoryIdIndex = categoryId != null ? __ID_categoryId : 0;
        Long objectId = entity.getObjectId();
        int objectIdIndex = objectId != null ? __ID_objectId : 0;
        // Flag 2 completes the record with getId() as the key. A key of 0 makes the store assign a
        // new id, which is returned. categoryId and objectId are skipped when null, while
        // timestamp is always written.
        long insertedId = collect004000(this.cursor, entity.getId(), 2, categoryIdIndex,
                categoryIdIndex != 0 ? categoryId : 0, objectIdIndex, objectIdIndex != 0 ? objectId : 0,
                __ID_timestamp, entity.getTimestamp(), 0, 0);
        // Writing the key back means a later put of the same object updates the record instead of
        // inserting a new one.
        entity.setId(insertedId);
        return insertedId;
    }
}

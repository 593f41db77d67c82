/*
 * Copies all KeywordInfo fields into a Parcel and back in one fixed sequence that both methods
 * must share. Booleans go as single bytes, and the nullable top_4 list is guarded by a presence
 * byte.
 */
package de.mellatec.android.syndication.search.model;

import android.os.Parcel;

public class KeywordInfoParcelablePlease {

    public static void readFromParcel(KeywordInfo target, Parcel source) {
        target.box = source.readString();
        target.index = source.readByte() == 1;
        target.keyword = source.readString();
        target.redirect = source.readString();
        target.deleted = source.readByte() == 1;
        target.count = source.readInt();
        target.plural_form = source.readString();
        target.url_part = source.readString();
        target.exclude_brand = source.readByte() == 1;
        target.relevance = source.readFloat();
        target.query = source.readString();
        target.catfilter = source.readByte() == 1;
        // The flag byte keeps a null top_4 null. Top4Item's class loader lets the list elements be
        // recreated.
        target.top_4 = (source.readByte() == 1) ? source.readArrayList(Top4Item.class.getClassLoader()) : null;
        target.category_id = source.readInt();
    }

    public static void writeToParcel(KeywordInfo target, Parcel dest, int flags) {
        dest.writeString(target.box);
        dest.writeByte((byte)(target.index ? 1 : 0));
        dest.writeString(target.keyword);
        dest.writeString(target.redirect);
        dest.writeByte((byte)(target.deleted ? 1 : 0));
        dest.writeInt(target.count);
        dest.writeString(target.plural_form);
        dest.writeString(target.url_part);
        dest.writeByte((byte)(target.exclude_brand ? 1 : 0));
        dest.writeFloat(target.relevance);
        dest.writeString(target.query);
        dest.writeByte((byte)(target.catfilter ? 1 : 0));
        dest.writeByte((byte)(target.top_4 != null ? 1 : 0));
        if (target.top_4 != null) dest.writeList(target.top_4);
        dest.writeInt(target.category_id);
    }

}

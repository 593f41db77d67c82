/*
 * Copies a SupportedApp to and from an Android Parcel field by field. Both methods must visit the
 * fields in the same order, because a Parcel is read back in sequence without keys.
 */
package de.mellatec.android.syndication.config.model;

import android.os.Parcel;

//CHECKSTYLE:OFF
public class SupportedAppParcelablePlease {
  public static void writeToParcel(SupportedApp target, Parcel dest, int flags) {
    dest.writeString(target.applicationId);
    // Each nullable Integer is preceded by a flag, 1 if an int follows and 0 if none; for example,
    // a null max code writes only 0.
    dest.writeByte((byte) (target.minSupportedAppVersionCode != null ? 1: 0));
    if (target.minSupportedAppVersionCode != null) dest.writeInt(target.minSupportedAppVersionCode);
    dest.writeByte((byte) (target.maxSupportedAppVersionCode != null ? 1: 0));
    if (target.maxSupportedAppVersionCode != null) dest.writeInt(target.maxSupportedAppVersionCode);
    dest.writeByte((byte) (target.minSupportingSavingAdvisorVersionCode != null ? 1: 0));
    if (target.minSupportingSavingAdvisorVersionCode != null) dest.writeInt(target.minSupportingSavingAdvisorVersionCode);
  }

  public static void readFromParcel(SupportedApp target, Parcel in) {
    target.applicationId = ((String) in.readString());
    // The flag is read first, so a null field uses only its flag and the next read lines up; any
    // flag other than 1 yields null.
    if (in.readByte() == 1) {
      target.minSupportedAppVersionCode = ((Integer) in.readInt());
    } else {
      target.minSupportedAppVersionCode = null;
    }
    if (in.readByte() == 1) {
      target.maxSupportedAppVersionCode = ((Integer) in.readInt());
    } else {
      target.maxSupportedAppVersionCode = null;
    }
    if (in.readByte() == 1) {
      target.minSupportingSavingAdvisorVersionCode = ((Integer) in.readInt());
    } else {
      target.minSupportingSavingAdvisorVersionCode = null;
    }
  }
}

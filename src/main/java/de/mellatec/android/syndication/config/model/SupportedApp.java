package de.mellatec.android.syndication.config.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportedApp {

  /** application id to check for being supported */
  @SerializedName("id") @Expose public String applicationId;
  /** service version code that supports that app */
  @SerializedName("min_supported_app_version_code") @Expose public Integer minSupportedAppVersionCode;
  /** service version code that does NOT support the app anymore */
  @SerializedName("max_supported_app_version_code") @Expose public Integer maxSupportedAppVersionCode;
  /** service version code that introduced supporting savings advisor */
  @SerializedName("min_supporting_sa_version_code") @Expose public Integer minSupportingSavingAdvisorVersionCode;

  /**
   * Equality uses applicationId only; the three version codes are ignored.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    SupportedApp that = (SupportedApp) o;

    // A null id on either side gives false, so a null-id instance equals only itself.
    if (applicationId == null || that.applicationId == null || !applicationId.equals(that.applicationId)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return applicationId != null ? applicationId.hashCode() : 0;
  }
}

package de.mellatec.android.syndication.config.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class SupportedApp {

  /** application id to check for being supported */
  @c_2(a = "id") @a_2 public String applicationId;
  /** service version code that supports that app */
  @c_2(a = "min_supported_app_version_code") @a_2 public Integer minSupportedAppVersionCode;
  /** service version code that does NOT support the app anymore */
  @c_2(a = "max_supported_app_version_code") @a_2 public Integer maxSupportedAppVersionCode;
  /** service version code that introduced supporting savings advisor */
  @c_2(a = "min_supporting_sa_version_code") @a_2 public Integer minSupportingSavingAdvisorVersionCode;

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
}

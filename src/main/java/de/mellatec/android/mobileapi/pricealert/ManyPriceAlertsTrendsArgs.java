/*
 * Request body for creating several price alerts in one call: one user id plus a list of
 * CreateParams entries under create_param_list. The list is stored as passed, so changes the
 * caller makes before serialization are included.
 */
package de.mellatec.android.mobileapi.pricealert;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ManyPriceAlertsTrendsArgs {

    @SerializedName("user_id")
    private final String userId;
    @SerializedName("create_param_list")
    private final ArrayList<CreatePriceAlertTrendArgs.CreateParams> createParamList;

    public ManyPriceAlertsTrendsArgs(String userId,
                                     ArrayList<CreatePriceAlertTrendArgs.CreateParams> createParamList) {
        this.userId = userId;
        this.createParamList = createParamList;
    }
}

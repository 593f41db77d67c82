/*
 * Builds the request body for creating one price alert. Gson serializes it as a single
 * create_params object holding the user, product, value, alert type, shipping flag and language.
 * The nested CreateParams class is also used on its own as list entries in the bulk request, so it
 * has a public constructor besides the package-private one used here.
 */
package de.mellatec.android.mobileapi.pricealert;

import com.google.gson.annotations.SerializedName;

public class CreatePriceAlertTrendArgs {

    /**
     * Created with the instance and final, so the outer constructor only fills in its fields and
     * the object is never null when serialized.
     */
    @SerializedName("create_params")
    private final CreateParams createParams = new CreateParams();

    public CreatePriceAlertTrendArgs(String userId, Long productId, Integer value, String alertType, boolean withShipping, String lang) {
        createParams.userId = userId;
        createParams.productId = productId;
        createParams.value = value;
        createParams.alertType = alertType;
        createParams.withShipping = withShipping;
        createParams.lang = lang;
    }

    public static class CreateParams {
        @SerializedName("user_id")
        String userId;
        @SerializedName("product_id")
        Long productId;
        Integer value;
        @SerializedName("alert_type")
        String alertType;
        @SerializedName("with_shipping")
        boolean withShipping;
        String lang;

        CreateParams() {
        }

        public CreateParams(String userId, Long productId, Integer value,
                            String alertType, boolean withShipping, String lang) {
            this.userId = userId;
            this.productId = productId;
            this.value = value;
            this.alertType = alertType;
            this.withShipping = withShipping;
            this.lang = lang;
        }
    }
}

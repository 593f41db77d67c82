/*
 * Rule of a price alert as read by Gson: a name, a float value, field and criteria strings, and
 * whether shipping is included.
 */
package de.mellatec.android.mobileapi.pricealert;

import com.google.gson.annotations.SerializedName;

public class Strategy {

    public String name;
    public Float value;
    public String field;
    public String criteria;
    @SerializedName("with_shipping")
    public Boolean withShipping;
}

/*
 * Holds one address part of a geocoder result: its long and short names and the type tags that
 * Result matches when it looks up street, city, country or postal code.
 */
package com.velvira.ANWBWegenwacht.data.models.geocoder.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddressComponent {

    @SerializedName("long_name")
    String mName;

    @SerializedName("short_name")
    String mShortName;

    @SerializedName("types")
    List<String> mTypes;

    public String getName() {
        return mName;
    }

    public String getShortName() {
        return mShortName;
    }

    public List<String> getTypes() {
        return mTypes;
    }
}

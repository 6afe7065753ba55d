/*
 * Holds the brand and model names of one vehicle entry as Gson fills them; a missing key leaves
 * its field null.
 */
package com.velvira.ANWBWegenwacht.data.models.vehicle;

import com.google.gson.annotations.SerializedName;

public class VehicleInformationResponse{

    @SerializedName("MerkNaam")
    String mBrand;

    @SerializedName("TypeNaam")
    String mModel;

    public String getBrand() {
        return mBrand;
    }

    public String getModel() {
        return mModel;
    }
}

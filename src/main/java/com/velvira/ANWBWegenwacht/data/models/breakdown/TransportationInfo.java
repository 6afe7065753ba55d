/*
 * Carries the vehicle part of a breakdown request: the two constructor arguments are stored
 * unchanged, and the registration country is the same for every instance.
 */
package com.velvira.ANWBWegenwacht.data.models.breakdown;

import com.google.gson.annotations.SerializedName;

public class TransportationInfo {


    @SerializedName("transportationType")
    private final String  mVehicleType;

    @SerializedName("countryOfRegistration")
    private final String COUNTRY_OF_REGISTRATION= "NL";

    @SerializedName("licensePlate")
    private final String mLicensePlate;

    public TransportationInfo(String licensePlate, String vehicleType){
        mLicensePlate = licensePlate;
        mVehicleType = vehicleType;
    }
}

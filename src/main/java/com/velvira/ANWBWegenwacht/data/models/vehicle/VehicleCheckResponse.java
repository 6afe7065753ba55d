/*
 * Wraps the vehicle check reply and hands out only its first vehicle entry.
 */
package com.velvira.ANWBWegenwacht.data.models.vehicle;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VehicleCheckResponse {

    @SerializedName("OccasionCheckUitvoeringen")
    private List<VehicleInformationResponse> mVehicleInformationResponses;

    public VehicleInformationResponse getVehicleInformationResponse() {
        VehicleInformationResponse vehicleInformationResponse = null;

        // An empty list gives null; the list itself must be present, because it is read without a
        // null check.
        if (!mVehicleInformationResponses.isEmpty()) {

            vehicleInformationResponse = mVehicleInformationResponses.get(0);
        }

        return vehicleInformationResponse;
    }

}

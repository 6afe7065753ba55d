/*
 * Vehicle location, make, model and plate; Gson reads JSON key make into brand.
 */
package com.velvira.ANWBWegenwacht.data.models

import com.google.gson.annotations.SerializedName

class VehicleInfoResponse {
    var location: LocationResponse? = null
    @SerializedName("make")
    var brand: String = ""
    var model: String = ""
    var licensePlate: String = ""
}
